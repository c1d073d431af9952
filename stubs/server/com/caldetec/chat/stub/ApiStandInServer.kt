/*
 * Stand-in for the app's backend, which can't be had: the business host (chat, roles, feedback/QA,
 * VIP, uploads), the common host (hi, first_open, FCM), the ad-unit and subscription config hosts,
 * the timestamp URL and the cloud-storage signed-URL upload. Built on okhttp's MockWebServer with a
 * Dispatcher, bound to 127.0.0.1 on a free port; it is test code (stubs/server is a test source
 * root), not part of the app.
 *
 * Shapes follow the app's own classes: every JSON answer is the envelope {"code":0,"message":"ok",
 * "data":<T>} (code 0 = success, as PurchaseConfigManager and RegionsLimitViewModel read it), and
 * the field names of <T> are those of the @SerializedName annotations in data/request and
 * data/response. /v2/chat is read by the app as plain JSON through Retrofit (ChatApi.postChat ->
 * ChatResponse{items}, postChatResult -> CreateResultResponse{text}), so it answers plain JSON.
 * Where the app's class is missing from the tree the names are those the callers use:
 * UploadUrlResponse{upload_url, view_url}, AuthResponse{uid, token}, TimeStamp{ts},
 * VipStatusResponse (is_vip, and isVip as the property is named), FeedbackMessage{id, message_type,
 * text, image, content, ts}.
 *
 * Lists come from the JSON files under stubs/server/data (read at start; "{base}" in them becomes
 * this server's URL). What is posted is kept and served back where an endpoint reads it. A chat or
 * QA answer is computed from the text received (no LLM can be had), speech to text from the
 * uploaded bytes (no recogniser can be had).
 *
 * Relative paths of the bribeza clients (hi, api/first_open/, install_call, ...) are matched at any
 * base path, so the app's base URL may be start() or start() + "some/prefix/".
 */
package com.caldetec.chat.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class ApiStandInServer(private val dataDir: File = defaultDataDir()) {

    /** One request as it reached the server: merged query and JSON body parameters. */
    data class Call(val method: String, val path: String, val params: JsonObject)

    private val server = MockWebServer()
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()
    private val data = HashMap<String, JsonObject>()
    private var base = ""

    private val calls = ArrayList<Call>()
    private val posted = LinkedHashMap<String, MutableList<JsonObject>>()
    private val uploads = LinkedHashMap<String, ByteArray>()
    private val vipIds = HashSet<String>()
    private val whiteList = HashSet<String>()
    private var regionBlocked = false
    private val profiles = HashMap<String, JsonObject>()
    private val roleImages = HashMap<String, MutableMap<String, String>>()
    private val fcmTokens = LinkedHashMap<String, String>()
    private val conversations = HashMap<String, MutableList<String>>()
    private val qa = HashMap<String, MutableList<JsonObject>>()
    private val tokens = HashMap<String, String>()
    private val deviceUids = HashMap<String, String>()
    private val ids = AtomicLong(1)

    /** Starts on a free port of 127.0.0.1 and returns the base URL, with a trailing slash as Retrofit wants it. */
    /** Starts on the port of the run's chat.api.host (every test run sets one), else on a free port. */
    fun start(): String {
        for (name in DATA_FILES) {
            data[name] = JsonParser.parseString(File(dataDir, "$name.json").readText()).asJsonObject
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        val port = System.getProperty("chat.api.host")?.let { java.net.URI(it).port } ?: 0
        server.start(InetAddress.getByName("127.0.0.1"), port.coerceAtLeast(0))
        base = "http://127.0.0.1:${server.port}"
        return url()
    }

    fun url(): String = "$base/"

    /** The URL to give the app in place of its absolute timestamp URLs. */
    fun timestampUrl(): String = "$base/timestamp"

    fun shutdown() = server.shutdown()

    /** Marks a uid, device id (did/gaid) or token as paid; /vip/status answers unpaid for everyone else. */
    fun setVip(id: String, vip: Boolean) = synchronized(lock) { if (vip) vipIds.add(id) else vipIds.remove(id) }

    /** When set, "hi" answers a non-zero code for callers not added by goddo/block_white_list. */
    fun setRegionBlocked(blocked: Boolean) = synchronized(lock) { regionBlocked = blocked }

    fun calls(): List<Call> = synchronized(lock) { calls.toList() }

    /** Every body posted to a path ending in [path] (e.g. "/feedback", "api/anchor_log"), oldest first. */
    fun posted(path: String): List<JsonObject> = synchronized(lock) {
        val p = path.trim('/')
        posted.filterKeys { it == p || it.endsWith("/$p") }.values.flatten()
    }

    /** Bytes PUT to an upload URL this server handed out, by its view URL or key. */
    fun upload(viewUrlOrKey: String): ByteArray? = synchronized(lock) { uploads[viewUrlOrKey.substringAfterLast("/files/")] }

    fun fcmTokens(): Map<String, String> = synchronized(lock) { LinkedHashMap(fcmTokens) }

    /** Messages recorded for a conversation (conversation record, /v2/chat and chat_stream turns). */
    fun conversation(conversationId: String): List<String> = synchronized(lock) { conversations[conversationId]?.toList() ?: emptyList() }

    /** QA messages of a conversation as /chat/user/qa/list serves them. */
    fun qaMessages(conversationId: String): List<JsonObject> = synchronized(lock) { qa[conversationId]?.map { it.deepCopy() } ?: emptyList() }

    /** The profile a user posted through /chat/user/update. */
    fun profile(userId: String): JsonObject? = synchronized(lock) { profiles[userId]?.deepCopy() }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400)
        val path = url.encodedPath
        val method = request.method ?: "GET"
        if (method == "PUT" && path.startsWith("/upload/")) return putUpload(request, path.removePrefix("/upload/"))
        if (method == "GET" && path.startsWith("/files/")) {
            val bytes = synchronized(lock) { uploads[path.removePrefix("/files/")] } ?: return status(404)
            return MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(Buffer().write(bytes))
        }
        val params = JsonObject()
        for (name in url.queryParameterNames) params.addProperty(name, url.queryParameter(name))
        val body = request.body.readUtf8()
        if (body.isNotBlank()) {
            val parsed = runCatching { JsonParser.parseString(body) }.getOrNull()
            if (parsed != null && parsed.isJsonObject) parsed.asJsonObject.entrySet().forEach { params.add(it.key, it.value) }
            else params.addProperty("raw", body)
        }
        return synchronized(lock) {
            val route = path.trim('/')
            calls.add(Call(method, path, params))
            if (method != "GET") posted.getOrPut(route) { ArrayList() }.add(params)
            try {
                route(route, params)
            } catch (e: Exception) {
                envelope(500, e.toString(), JsonObject())
            }
        }
    }

    private fun route(path: String, p: JsonObject): MockResponse {
        fun at(r: String) = path == r || path.endsWith("/$r")
        return when {
            at("chat/role/list") -> ok(rolesFor(p, data.getValue("roles").getAsJsonArray("roles")))
            at("chat/index_qa") -> ok(file("index_qa"))
            at("v2/chat") -> chat(p)
            at("chat/chat_stream") -> chatStream(p)
            at("chat/suggest") -> suggest(p)
            at("gcs/speech/upload/url") -> ok(uploadUrl("speech", str(p, "suffix_name")))
            at("gcs/qrcode/upload/url") -> ok(uploadUrl(str(p, "business_type").ifEmpty { "qrcode" }, str(p, "suffix_name")))
            at("chat/speech_to_text") -> speechToText(p)
            at("chat/user/update") -> {
                val profile = profiles.getOrPut(user(p)) { JsonObject() }
                for (key in PROFILE_KEYS) p.get(key)?.let { profile.add(key, it) }
                ok(JsonObject())
            }
            at("chat/user/role/image") -> {
                roleImages.getOrPut(user(p)) { HashMap() }[str(p, "role_id")] = str(p, "image_url")
                ok(JsonObject())
            }
            at("chat/user/conversation/record") -> {
                val list = conversations.getOrPut(str(p, "conversation_id")) { ArrayList() }
                p.getAsJsonArray("messages")?.forEach { list.add(it.asString) }
                ok(JsonObject())
            }
            at("chat/tool/list") -> ok(file("tools"))
            at("chat/user/role/recommend") -> ok(recommend(p))
            at("chat/user/role/push_message") -> ok(pushMessage(p))
            at("chat/pay/resource") -> {
                val all = file("pay_resource")
                ok(all.getAsJsonObject((num(p, "pronoun") ?: 0.0).toInt().toString()) ?: all.getAsJsonObject("0"))
            }
            at("chat/user/interest/list") -> ok(file("interests"))
            at("chat/user/message/recommend") -> ok(file("message_recommend"))
            at("chat/inspiration/list") -> ok(file("inspirations"))
            at("feedback") -> ok(JsonObject())
            at("chat/user/qa") -> ok(addQa(p))
            at("chat/user/qa/list") -> ok(qaList(p))
            at("chat/user/qa/unread") -> {
                val since = (num(p, "last_ts")?.toLong() ?: 0L) * 1000 // the app sends seconds; messages keep milliseconds
                val unread = qa[str(p, "conversation_id")].orEmpty().count { str(it, "message_type") == "assistant" && it.get("ts").asLong > since }
                ok(JsonObject().apply { addProperty("unread", unread) })
            }
            at("vip/status") -> {
                // The app asks with an empty body: such a caller is ANONYMOUS for setVip.
                val vip = ids(p).ifEmpty { listOf(ANONYMOUS) }.any { it in vipIds }
                ok(JsonObject().apply { addProperty("is_vip", vip); addProperty("isVip", vip) })
            }
            at("api/fcm") -> {
                fcmTokens[user(p)] = str(p, "fcm_token")
                ok(JsonObject())
            }
            at("hi") -> {
                val blocked = regionBlocked && ids(p).none { it in whiteList }
                val bean = JsonObject().apply {
                    addProperty("error", if (blocked) 1 else 0)
                    addProperty("msg", if (blocked) "service not available in this region" else "")
                    addProperty("lock", if (blocked) "region" else "")
                }
                if (blocked) envelope(1, "region limited", bean) else ok(bean)
            }
            at("api/first_open") || at("install_call") -> ok(JsonObject().apply { addProperty("cnl", channel(p)) })
            at("login/visitor") -> ok(visitorLogin(p))
            at("usage/user") -> ok(JsonObject())
            at("goddo/block_white_list") -> {
                whiteList.addAll(ids(p))
                ok(gson.toJsonTree(true))
            }
            at("timestamp") -> ok(JsonObject().apply { addProperty("ts", System.currentTimeMillis()) })
            at("api/anchor_log") || at("api/track_log") -> ok(JsonObject())
            at("api/ad_unit/cfg") -> ok(file("ad_config"))
            at("api/subscription/cfg") -> ok(file("subscription_config"))
            else -> envelope(404, "no such endpoint: /$path", JsonObject())
        }
    }

    // ---- chat ----

    private fun chat(p: JsonObject): MockResponse {
        val text = reply(p)
        val item = JsonObject().apply { addProperty("type", "text"); addProperty("content", text) }
        // A fenced code block in the question comes back as the answer's code item.
        val code = FENCE.find(str(p, "content"))?.groupValues?.get(1)?.trimEnd('\n')
        return ok(JsonObject().apply {
            add("items", JsonArray().apply {
                add(item)
                if (code != null) add(JsonObject().apply { addProperty("type", "code"); addProperty("content", code) })
            })
            addProperty("text", text)
        })
    }

    /** The stream reader is missing from the tree; this sends the same reply as plain text in small chunks. */
    private fun chatStream(p: JsonObject): MockResponse =
        MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setChunkedBody(reply(p), 16)

    /** Builds an answer from the message received and the conversation so far, and records the turn. */
    private fun reply(p: JsonObject): String {
        val content = str(p, "content")
        val cid = str(p, "conversation_id")
        val history = conversations.getOrPut(cid) { ArrayList() }
        val words = words(content)
        val role = roleById(str(p, "role_id"))
        var answer = if (words.isEmpty()) {
            "I received an empty message. What would you like to talk about?"
        } else {
            val longest = words.maxByOrNull { it.length }!!
            "You wrote ${words.size} word${if (words.size == 1) "" else "s"}, the longest being \"$longest\"" +
                " (turn ${history.size / 2 + 1} of this conversation). Read backwards: ${words.reversed().joinToString(" ")}."
        }
        if (role != null) answer = "${str(role, "role_name")}: $answer"
        str(p, "inspiration_name").takeIf { it.isNotEmpty() }?.let { answer = "[$it] $answer" }
        val max = num(p, "max_tokens")?.toInt() ?: 0
        if (max > 0) answer = answer.split(" ").take(max).joinToString(" ")
        history.add(content)
        history.add(answer)
        return answer
    }

    private fun suggest(p: JsonObject): MockResponse {
        val cfg = file("suggestions")
        var source = str(p, "content")
        if (source.isBlank()) source = conversations[str(p, "conversation_id")]?.lastOrNull() ?: ""
        val topics = words(source).filter { it.length > 3 && it.lowercase() !in COMMON_WORDS }.distinctBy { it.lowercase() }.sortedByDescending { it.length }
        val templates = cfg.getAsJsonArray("templates").map { it.asString }
        val questions = JsonArray()
        if (topics.isEmpty()) cfg.getAsJsonArray("fallback").forEach { questions.add(it) }
        else topics.take(templates.size).forEachIndexed { i, t -> questions.add(templates[i].format(t)) }
        return ok(JsonObject().apply { add("questions", questions) })
    }

    // ---- uploads ----

    private fun uploadUrl(folder: String, suffix: String): JsonObject {
        val key = "$folder/${UUID.randomUUID()}${if (suffix.isEmpty()) "" else "." + suffix.trimStart('.')}"
        return JsonObject().apply {
            addProperty("upload_url", "$base/upload/$key")
            addProperty("view_url", "$base/files/$key")
        }
    }

    private fun putUpload(request: RecordedRequest, key: String): MockResponse {
        val bytes = request.body.readByteArray()
        // Like the storage service, refuse a size outside the X-Goog-Content-Length-Range the client set.
        request.getHeader("X-Goog-Content-Length-Range")?.split(",")?.mapNotNull { it.trim().toLongOrNull() }?.let {
            if (it.size == 2 && bytes.size !in it[0]..it[1]) return status(400)
        }
        synchronized(lock) {
            calls.add(Call("PUT", "/upload/$key", JsonObject().apply { addProperty("size", bytes.size) }))
            uploads[key] = bytes
        }
        return status(200)
    }

    /** A text upload is read back as its text; audio is described from its size (no recogniser can be had). */
    private fun speechToText(p: JsonObject): MockResponse {
        val bytes = uploads[str(p, "view_url").substringAfterLast("/files/")]
            ?: return envelope(404, "nothing uploaded at view_url", JsonObject())
        val text = utf8(bytes)?.trim()?.takeIf { s -> s.isNotEmpty() && s.none { it.isISOControl() && it !in "\n\r\t" } }
            ?: "voice message of ${bytes.size} bytes"
        return ok(JsonObject().apply { addProperty("text", text) })
    }

    // ---- roles ----

    private fun roleById(id: String): JsonObject? =
        data.getValue("roles").getAsJsonArray("roles").map { it.asJsonObject }.firstOrNull { str(it, "role_id") == id }

    /** Role list with the role images this user set through /chat/user/role/image. */
    private fun rolesFor(p: JsonObject, roles: Iterable<JsonElement>): JsonObject {
        val images = roleImages[user(p)].orEmpty()
        val out = JsonArray()
        for (r in roles) {
            val role = substitute(r).asJsonObject
            images[str(role, "role_id")]?.let { role.addProperty("role_image", it) }
            out.add(role)
        }
        return JsonObject().apply { add("roles", out) }
    }

    /** Roles sharing most interests with the user's profile first, then by weight. */
    private fun recommend(p: JsonObject): JsonObject {
        val mine = profiles[user(p)]?.getAsJsonArray("interests")?.map { it.asString }?.toSet().orEmpty()
        val ranked = data.getValue("roles").getAsJsonArray("roles").map { it.asJsonObject }.sortedWith(
            compareByDescending<JsonObject> { r -> r.getAsJsonArray("interests").count { it.asString in mine } }
                .thenByDescending { it.get("weight").asInt }
        )
        return rolesFor(p, ranked)
    }

    private fun pushMessage(p: JsonObject): JsonObject {
        val profile = profiles[user(p)]
        val role = roleById(str(p, "role_id")) ?: profile?.let { roleById(str(it, "role_id")) }
            ?: data.getValue("roles").getAsJsonArray("roles")[0].asJsonObject
        val prologue = role.getAsJsonObject("prologue")
        val name = profile?.let { str(it, "name") }.orEmpty()
        val messages = JsonArray().apply {
            add(if (name.isEmpty()) "It has been a while!" else "It has been a while, $name!")
            add(str(prologue, "text"))
        }
        val push = JsonObject().apply {
            addProperty("role_id", str(role, "role_id"))
            add("messages", messages)
            addProperty("image", str(prologue, "image"))
            addProperty("preview", str(prologue, "preview"))
        }
        return JsonObject().apply { add("messages", push) }
    }

    // ---- feedback QA ----

    private fun addQa(p: JsonObject): JsonObject {
        val list = qa.getOrPut(str(p, "conversation_id")) { ArrayList() }
        val texts = ArrayList<String>()
        p.getAsJsonArray("messages")?.forEach {
            val m = it.asJsonObject
            list.add(qaMessage("user", str(m, "text"), str(m, "image")))
            if (str(m, "text").isNotEmpty()) texts.add(str(m, "text"))
        }
        val words = words(texts.joinToString(" "))
        val assistant = when {
            words.isNotEmpty() -> "Thanks for your message (${words.size} words). We are looking into \"${words.maxByOrNull { it.length }}\" and will reply here."
            list.isNotEmpty() -> "Thanks, we received your picture and will reply here."
            else -> "We received an empty message; please tell us what happened."
        }
        list.add(qaMessage("assistant", assistant, ""))
        return JsonObject().apply { addProperty("assistant", assistant) }
    }

    private fun qaMessage(type: String, text: String, image: String) = JsonObject().apply {
        addProperty("id", ids.getAndIncrement())
        addProperty("message_type", type)
        addProperty("text", text)
        addProperty("image", image)
        addProperty("content", text.ifEmpty { image })
        addProperty("ts", System.currentTimeMillis())
    }

    private fun qaList(p: JsonObject): JsonObject {
        val since = (num(p, "last_ts")?.toLong() ?: 0L) * 1000 // the app sends seconds; messages keep milliseconds
        val out = JsonArray()
        qa[str(p, "conversation_id")].orEmpty().filter { it.get("ts").asLong > since }.forEach { out.add(it.deepCopy()) }
        return JsonObject().apply { add("messages", out); addProperty("is_solved", false) }
    }

    // ---- install / login ----

    private fun channel(p: JsonObject): String =
        str(p, "cnl").ifEmpty { str(p, "utm_source") }.ifEmpty { "organic" }

    private fun visitorLogin(p: JsonObject): JsonObject {
        val device = str(p, "did").ifEmpty { str(p, "gaid") }
        val uid = str(p, "uid").ifEmpty { if (device.isEmpty()) "" else deviceUids[device] ?: "" }
            .ifEmpty { "u${ids.getAndIncrement()}" }
        if (device.isNotEmpty()) deviceUids[device] = uid
        val token = UUID.randomUUID().toString()
        tokens[token] = uid
        return JsonObject().apply { addProperty("uid", uid); addProperty("token", token) }
    }

    // ---- helpers ----

    /** Ids a request carries: uid, device ids, token and the uid the token was issued to. */
    private fun ids(p: JsonObject): List<String> {
        val out = listOf("uid", "did", "gaid", "token").map { str(p, it) }.filter { it.isNotEmpty() }.toMutableList()
        tokens[str(p, "token")]?.let { out.add(it) }
        return out
    }

    private fun user(p: JsonObject): String =
        str(p, "uid").ifEmpty { tokens[str(p, "token")] ?: "" }.ifEmpty { str(p, "did") }.ifEmpty { "anonymous" }

    private fun file(name: String): JsonObject = substitute(data.getValue(name)).asJsonObject

    private fun substitute(e: JsonElement): JsonElement =
        JsonParser.parseString(gson.toJson(e).replace("{base}", base))

    private fun ok(data: JsonElement): MockResponse = envelope(0, "ok", data)

    private fun envelope(code: Int, message: String, data: JsonElement?): MockResponse {
        val body = JsonObject().apply {
            addProperty("code", code)
            addProperty("message", message)
            add("data", data ?: JsonNull.INSTANCE)
        }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))
    }

    private fun status(code: Int) = MockResponse().setResponseCode(code)

    companion object {
        /** The id of a VIP-status call that names no user (the app sends an empty body). */
        const val ANONYMOUS = "anonymous"

        private val DATA_FILES = listOf(
            "roles", "index_qa", "tools", "inspirations", "interests", "suggestions",
            "message_recommend", "pay_resource", "ad_config", "subscription_config"
        )
        private val PROFILE_KEYS = listOf("name", "interests", "pronoun", "role_id", "role_name", "role_image", "is_first_open", "locale", "gender")
        private val COMMON_WORDS = setOf(
            "about", "there", "these", "those", "which", "would", "could", "should", "their", "where",
            "what", "when", "with", "from", "this", "that", "have", "your", "please", "tell", "some", "into"
        )
        private val FENCE = Regex("```[^\\n]*\\n([\\s\\S]*?)```")
        private val WORD = Regex("[\\p{L}\\p{N}']+")

        private fun words(text: String) = WORD.findAll(text).map { it.value }.toList()

        private fun str(o: JsonObject, key: String): String {
            val e = o.get(key) ?: return ""
            return if (e.isJsonNull) "" else if (e.isJsonPrimitive) e.asString else e.toString()
        }

        /** Numbers arrive as JSON numbers (often as doubles, through a Gson map) or as query strings. */
        private fun num(o: JsonObject, key: String): Double? = str(o, key).toDoubleOrNull()

        private fun utf8(bytes: ByteArray): String? = runCatching {
            Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString()
        }.getOrNull()

        /** stubs/server/data under the working directory or one of its parents; -Dstub.server.data overrides. */
        fun defaultDataDir(): File {
            System.getProperty("stub.server.data")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val candidate = File(dir, "stubs/server/data")
                if (candidate.isDirectory) return candidate
                dir = dir.parentFile
            }
            return File("stubs/server/data")
        }

        /** Runs the server on its own (for the start command): prints the base URL and serves until killed. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiStandInServer()
            println(server.start())
            Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
            Thread.currentThread().join()
        }
    }
}
