package com.evvivia.acl

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The registration server for the tests, on this machine at the port of the app's base_url
 * setting: records each request and answers with the code and body the test sets.
 */
class TestServer(context: Context) : Closeable {

    class Request(val path: String, val body: String) {
        /** The values of the multipart parts with this name, in order. */
        fun values(name: String): List<String> = body.split(body.substringBefore("\r\n"))
                .filter { "name=\"$name\"" in it.substringBefore("\r\n\r\n") }
                .map { it.substringAfter("\r\n\r\n").removeSuffix("\r\n") }
    }

    val requests = CopyOnWriteArrayList<Request>()
    @Volatile var code = 200
    /** The body of the answer; null closes the connection with no answer. */
    @Volatile var answer: String? = ""

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(),
            URI(context.getString(R.string.base_url)).port), 0)

    init {
        server.createContext("/") { exchange ->
            requests.add(Request(exchange.requestURI.path, String(exchange.requestBody.readBytes())))
            val bytes = answer?.toByteArray()
            if (bytes != null) {
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}

/** The registration server's stand-in (stubs/server), started as its README says on the setting's port. */
fun startServerStandIn(context: Context): Process {
    val java = File(System.getProperty("java.home"), "bin/java").path
    val port = URI(context.getString(R.string.base_url)).port.toString()
    val process = ProcessBuilder(java, "stubs/server/RegistrationServer.java", port).redirectErrorStream(true).start()
    process.inputStream.bufferedReader().readLine()
    return process
}
