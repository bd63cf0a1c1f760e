// Stand-in for JobDispatcher's triggers, written for this project: NOW, run at once.
package com.firebase.jobdispatcher

enum class Trigger { NOW }
