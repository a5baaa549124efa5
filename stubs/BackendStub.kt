// Stand-in for the app's REST backend, for the tests and the start command.
// Serves the app's endpoints on 127.0.0.1 from the JSON files in stubs/data;
// whatever the app registers or changes is kept in memory for the run only.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.Buffer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.security.SecureRandom
import java.util.UUID

class User(
    var id: String = "",
    var phone: String = "",
    var name: String = "",
    var email: String = "",
    var password: String = "",
    var joinedRefCode: String = "",
    var wallet: Double = 0.0,
    var level: Int = 0,
    var blocked: Boolean = false,
    var paymentMade: Boolean = false,
    var referralCode: String = "",
    var reffered: MutableList<String> = mutableListOf()
)

private class HttpError(val code: Int, message: String) : Exception(message)

class BackendStub(
    usersFile: File = File(System.getProperty("stub.users") ?: "stubs/data/users.json"),
    tasksFile: File = File(System.getProperty("stub.tasks") ?: "stubs/data/tasks.json"),
    productsFile: File = File(System.getProperty("stub.products") ?: "stubs/data/products.json")
) {
    val outbox = File(System.getProperty("stub.outbox") ?: "target/stub-outbox.txt")

    private val gson = Gson()
    private val random = SecureRandom()
    private val users: MutableList<User> =
        gson.fromJson(usersFile.readText(), object : TypeToken<MutableList<User>>() {}.type)
    private val tasks: JsonArray = JsonParser.parseString(tasksFile.readText()).asJsonArray
    private val products: JsonArray = JsonParser.parseString(productsFile.readText()).asJsonArray
    private val tokens = mutableMapOf<String, User>()
    private val codes = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, ByteArray>()
    private var server: HttpServer? = null

    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        s.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        s.start()
        server = s
        return baseUrl()
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun baseUrl() = "http://127.0.0.1:${server!!.address.port}/"

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            fun only(method: String) {
                if (ex.requestMethod != method) throw HttpError(405, "Method not allowed")
            }
            when {
                path == "/api/v1/auth/check-user" -> { only("POST"); checkUser(ex) }
                path == "/api/v1/auth/register" -> { only("POST"); register(ex) }
                path == "/api/v1/auth/login" -> { only("POST"); login(ex) }
                path == "/api/v1/auth/reset-pass" -> { only("POST"); resetPass(ex) }
                path == "/api/v1/auth/set-pass" -> { only("POST"); setPass(ex) }
                path == "/api/v1/upload" -> { only("POST"); upload(ex) }
                path.startsWith("/api/v1/files/") && path.length > 14 && !path.substring(14).contains('/') ->
                    { only("GET"); getFile(ex, path.substring(14)) }
                path == "/api/v1/profile" -> { only("GET"); profile(ex) }
                path == "/api/v1/tasks/getTasks" -> { only("GET"); sendData(ex, tasks) }
                path == "/api/v1/products/getProducts" -> { only("GET"); sendData(ex, products) }
                else -> throw HttpError(404, "Not found")
            }
        } catch (e: HttpError) {
            send(ex, e.code, fail(e.message ?: ""))
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, fail("Server error"))
        } finally {
            ex.close()
        }
    }

    private fun checkUser(ex: HttpExchange) {
        val phone = readJson(ex).str("phone")
        send(ex, 200, msg(if (users.any { it.phone == phone }) "User exists" else "User not found"))
    }

    private fun register(ex: HttpExchange) {
        val body = readJson(ex)
        val name = body.str("name")
        val phone = body.str("phone")
        val password = body.str("password")
        if (name.isNullOrBlank() || phone.isNullOrBlank() || password.isNullOrEmpty()) {
            throw HttpError(400, "Name, phone and password are required")
        }
        if (users.any { it.phone == phone }) throw HttpError(409, "A user with this phone already exists")
        val refCode = body.str("ref_code") ?: ""
        val user = User(
            id = ((users.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString(),
            phone = phone,
            name = name,
            email = body.str("email") ?: "",
            password = password,
            joinedRefCode = refCode,
            referralCode = newReferralCode()
        )
        if (refCode.isNotEmpty()) users.find { it.referralCode == refCode }?.reffered?.add(name)
        users.add(user)
        send(ex, 200, tokenFor(user))
    }

    private fun login(ex: HttpExchange) {
        val body = readJson(ex)
        val user = users.find { it.phone == body.str("phone") }
        if (user == null || user.password != body.str("password")) throw HttpError(401, "Invalid phone or password")
        send(ex, 200, tokenFor(user))
    }

    private fun resetPass(ex: HttpExchange) {
        val email = readJson(ex).str("email")
        val user = users.find { email != null && it.email.equals(email, ignoreCase = true) }
            ?: throw HttpError(400, "No account with this e-mail")
        val code = String.format("%06d", random.nextInt(1_000_000))
        codes[user.email.lowercase()] = code
        val line = "To: ${user.email} Code: $code"
        outbox.absoluteFile.parentFile?.mkdirs()
        outbox.appendText(line + "\n")
        println(line)
        send(ex, 200, ok("OTP sent to ${user.email}"))
    }

    private fun setPass(ex: HttpExchange) {
        val body = readJson(ex)
        val key = body.str("email")?.lowercase()
        val password = body.str("password")
        val user = users.find { it.email.lowercase() == key }
        if (key == null || user == null || password.isNullOrEmpty() || codes[key] != body.str("token")) {
            throw HttpError(400, "Invalid or expired code")
        }
        user.password = password
        codes.remove(key)
        send(ex, 200, ok("Password updated"))
    }

    private fun upload(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type")
            ?.split(';')?.map { it.trim() }
            ?.find { it.startsWith("boundary=") }
            ?.removePrefix("boundary=")?.trim('"')
            ?: throw HttpError(400, "Expected multipart/form-data")
        var stored: String? = null
        try {
            val reader = MultipartReader(Buffer().write(ex.requestBody.readBytes()), boundary)
            while (stored == null) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: continue
                val field = Regex("(?<![A-Za-z*])name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (field != "image" || fileName == null) continue
                val ext = fileName.substringAfterLast('/').substringAfterLast('.', "")
                val name = UUID.randomUUID().toString() + if (ext.isEmpty()) "" else ".$ext"
                files[name] = part.body.readByteArray()
                stored = name
            }
        } catch (e: IOException) {
            throw HttpError(400, "Malformed multipart body")
        }
        if (stored == null) throw HttpError(400, "No image part")
        send(ex, 200, JsonObject().apply { addProperty("url", baseUrl() + "api/v1/files/" + stored) })
    }

    private fun getFile(ex: HttpExchange, name: String) {
        val bytes = files[name] ?: throw HttpError(404, "Not found")
        val type = URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream"
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun profile(ex: HttpExchange) {
        val auth = ex.requestHeaders.getFirst("Authorization") ?: ""
        val user = if (auth.startsWith("Bearer ")) tokens[auth.removePrefix("Bearer ").trim()] else null
        if (user == null) throw HttpError(401, "Unauthorized")
        val data = gson.toJsonTree(user).asJsonObject
        data.remove("password")
        send(ex, 200, JsonObject().apply { add("data", data) })
    }

    private fun sendData(ex: HttpExchange, data: JsonArray) {
        send(ex, 200, JsonObject().apply { add("data", data) })
    }

    private fun tokenFor(user: User): JsonObject {
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = bytes.joinToString("") { "%02x".format(it) }
        tokens[token] = user
        return JsonObject().apply {
            addProperty("error", false)
            addProperty("token", token)
        }
    }

    private fun newReferralCode(): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..6).map { chars[random.nextInt(chars.length)] }.joinToString("")
            if (users.none { it.referralCode == code }) return code
        }
    }

    private fun readJson(ex: HttpExchange): JsonObject {
        val element = try {
            JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        } catch (e: Exception) {
            throw HttpError(400, "Malformed JSON")
        }
        if (!element.isJsonObject) throw HttpError(400, "Malformed JSON")
        return element.asJsonObject
    }

    private fun JsonObject.str(key: String): String? {
        val value = get(key)
        return if (value != null && value.isJsonPrimitive) value.asString else null
    }

    private fun msg(text: String) = JsonObject().apply { addProperty("msg", text) }

    private fun ok(text: String) = JsonObject().apply {
        addProperty("error", false)
        addProperty("msg", text)
    }

    private fun fail(text: String) = JsonObject().apply {
        addProperty("error", true)
        addProperty("msg", text)
    }

    private fun send(ex: HttpExchange, code: Int, body: JsonElement) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

fun main() = println(BackendStub().start())
