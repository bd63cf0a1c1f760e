/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvivia.acl;

public class DataBindingInfo {
}
