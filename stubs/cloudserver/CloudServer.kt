// Stands in for the app's cloud server (CloudAPI: sign-in, VIP, pay orders, permission counts, stored config,
// invite and exchange codes; and the document conversion upload / query / download): a local HTTP server on the
// JDK's HttpServer, state in memory (save/load keep the accounts between starts). Orders are never paid; VIP comes only from grantVip or codes a test adds.
package cloudserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

object CloudServer {
    class Account(val uid: String, val device: String) {
        var phone: String? = null
        var wechat: String? = null
        var vipExpire = 0L
        var vipPackage = ""
        var vipPop = false
        var invitedBy: String? = null
        var awardedDays = 0
        val used = HashMap<String, Int>()
        val registerTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val isTourist get() = phone == null && wechat == null
        val isVip get() = vipExpire > System.currentTimeMillis()
        val nick get() = phone?.let { it.take(3) + "****" + it.takeLast(4) } ?: if (wechat != null) "WeChat user $uid" else "Visitor $uid"
    }

    class Order(val id: String, val uid: String, val productId: Int, val channel: String, val price: Int) {
        val paid = false
    }

    private class Task(val id: Int, val src: File, val ext: String, val target: String) {
        @Volatile var progress = 10
        @Volatile var done = false
        @Volatile var error: String? = null
        var queries = 0
        val fileName get() = "$id.$target"
    }

    private class Refused(val ret: Int, msg: String) : Exception(msg)

    private val gson = Gson()
    private var server: HttpServer? = null
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "cloudserver-convert").apply { isDaemon = true } }
    private val dir: File by lazy { Files.createTempDirectory("cloudserver").toFile() }
    private val accounts = LinkedHashMap<String, Account>()
    private val tokens = HashMap<String, String>()
    private val destroyedTokens = HashSet<String>()
    private val deviceTourist = HashMap<String, String>()
    private val smsCodes = HashMap<String, String>()
    private val storage = HashMap<String, String>()
    private val limits = HashMap<String, Pair<Int, Boolean>>()
    private val adLimits = HashMap<String, Int>()
    private val exchangeCodes = HashMap<String, Int>()
    private val tasks = HashMap<Int, Task>()
    val orders = ArrayList<Order>()
    var inviteAwardDays = 0
    var shareAwardDays = 0
    private var nextUid = 10001
    private var nextTask = 1

    /** Starts on the port (0 = any free one), points the `cloud.host` system property at it, returns its URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        val s = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).also {
            it.createContext("/") { ex -> handle(ex) }
            it.start()
            server = it
        }
        return "http://127.0.0.1:${s.address.port}/".also { System.setProperty("cloud.host", it) }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    // The accounts and their logins, which a server keeps between a phone's starts (the start command keeps them with the device):
    // once loaded from a file, they are written back to it after each request, so they hold however the app ends.
    private var keptFile: File? = null

    private class Kept(val accounts: LinkedHashMap<String, Account>, val tokens: HashMap<String, String>, val destroyedTokens: HashSet<String>,
        val deviceTourist: HashMap<String, String>, val nextUid: Int)

    @JvmStatic @Synchronized
    fun save(file: File) = file.writeText(gson.toJson(Kept(accounts, tokens, destroyedTokens, deviceTourist, nextUid)))

    @JvmStatic @Synchronized
    fun load(file: File) {
        keptFile = file
        if (!file.isFile) return
        val kept = gson.fromJson(file.readText(), Kept::class.java)
        accounts.putAll(kept.accounts); tokens.putAll(kept.tokens); destroyedTokens += kept.destroyedTokens
        deviceTourist.putAll(kept.deviceTourist); nextUid = kept.nextUid
    }

    // Test hooks: the only ways VIP, extra uses and expired tokens come about.
    @JvmStatic @JvmOverloads @Synchronized
    fun grantVip(uid: String, days: Int = 365, pkg: String = "yearly") {
        account(uid)!!.apply { vipExpire = maxOf(vipExpire, System.currentTimeMillis()) + days * DAY; vipPackage = pkg; vipPop = true }
    }

    @JvmStatic @Synchronized
    fun expireToken(uid: String) { tokens.values.removeAll { it == uid } }

    @JvmStatic @Synchronized
    fun setStorage(appName: String, content: String) { storage[appName] = content }

    @JvmStatic @Synchronized
    fun setPermissionLimit(key: String, count: Int, perDay: Boolean) { limits[key] = count to perDay }

    @JvmStatic @Synchronized
    fun setAdCount(scene: String, count: Int) { adLimits[scene] = count }

    @JvmStatic @Synchronized
    fun addExchangeCode(code: String, days: Int) { exchangeCodes[code] = days }

    @JvmStatic @Synchronized
    fun account(uid: String): Account? = accounts[uid]

    @JvmStatic @Synchronized
    fun accountByPhone(phone: String): Account? = accounts.values.find { it.phone == phone }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (path.startsWith("/pdf/convert/download/")) return download(ex, path.substringAfterLast('/'))
            val body = ex.requestBody.readBytes()
            val out = synchronized(this) {
                if (path == "/pdf/convert/upload") upload(ex, body)
                else try {
                    route(path, if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject)
                } catch (e: Refused) {
                    base(e.ret, e.message!!)
                }.also { keptFile?.let(::save) }
            } ?: return send(ex, 404, "no such endpoint".toByteArray(), "text/plain")
            send(ex, 200, gson.toJson(out).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")
        } catch (e: Exception) {
            send(ex, 500, e.toString().toByteArray(), "text/plain")
        }
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, req: JsonObject): JsonObject? = when {
        path == "/pdf/storage/get" -> base().also { r ->
            r.add("data", JsonObject().apply { storage[req.s("app_name")]?.let { addProperty("content", it) } })
        }
        path == "/pdf/storage/set" -> {
            storage[req.s("app_name")] = req.get("content").toString()
            base().apply { addProperty("data", storage[req.s("app_name")]) }
        }
        path == "/pdf/convert/query" -> query(req.get("task_id")?.asInt ?: 0)
        path == "/tools/vip/add" -> base(403, "adding VIP is not allowed").apply { add("expire_time", JsonArray()) }
        path == "/wmconvert/user/v2/tourist_login" -> {
            val device = req.o("common").s("device_id")
            val old = deviceTourist[device]?.let { accounts[it] }?.takeIf { it.isTourist }
            val a = old ?: newAccount(device).also { deviceTourist[device] = it.uid }
            loginResp(a, newToken(a), old == null)
        }
        path == "/wmconvert/user/login" -> auth(req).let { loginResp(it, req.o("common").s("token"), false) }
        path == "/wmconvert/user/get_info" -> auth(req).let { loginResp(it, req.o("common").s("token"), false) }
        path == "/wmconvert/user/v2/bind" -> bind(auth(req), req)
        path == "/wmconvert/user/logout" -> {
            auth(req)
            tokens.remove(req.o("common").s("token"))
            base()
        }
        path == "/wmconvert/user/destroy" -> {
            val a = auth(req)
            accounts.remove(a.uid)
            tokens.filterValues { it == a.uid }.keys.toList().forEach { tokens.remove(it); destroyedTokens += it }
            base()
        }
        path.endsWith("/user/unbind") -> {
            val a = auth(req)
            when (req.get("unbind_type")?.asInt) {
                UNBIND_WECHAT -> a.wechat?.let { a.wechat = null } ?: throw Refused(400, "WeChat is not bound")
                UNBIND_MOBILE -> {
                    val phone = a.phone ?: throw Refused(400, "no phone number is bound")
                    checkCode(phone, req.s("code"))
                    a.phone = null
                }
                else -> throw Refused(400, "unknown unbind type")
            }
            base()
        }
        path == "/wmconvert/sms/send_code" -> {
            val phone = req.s("phone")
            if (!phone.matches(Regex("1\\d{10}"))) throw Refused(400, "invalid phone number")
            smsResp(phone)
        }
        path == "/wmconvert/sms/unbind_send_code" -> smsResp(auth(req).phone ?: throw Refused(400, "no phone number is bound"))
        path == "/wmconvert/alipay/pre_order" || path == "/wmconvert/payment/wx/pre_order" -> preOrder(auth(req), req, path.contains("alipay"))
        path == "/wmconvert/watchad/get_ad_info" -> {
            val a = auth(req)
            val scene = req.s("scene")
            base().apply {
                addProperty("ad_cd", 0)
                addProperty("client_extra_cfg", JsonObject().apply { addProperty("posId", scene) }.toString())
                addProperty("remain_count", (adLimits[scene] ?: 0) - (a.used[today("ad:$scene")] ?: 0))
            }
        }
        path == "/wmconvert/watchad/sub_count" -> {
            val a = auth(req)
            val k = today("ad:" + req.s("scene"))
            if ((adLimits[req.s("scene")] ?: 0) - (a.used[k] ?: 0) <= 0) throw Refused(1, "no ad views left")
            a.used[k] = (a.used[k] ?: 0) + 1
            base()
        }
        path == "/wmconvert/vip/get_info" -> auth(req).let { a ->
            val now = System.currentTimeMillis()
            base().apply {
                add("vip_info", JsonObject().apply {
                    addProperty("vip_type", if (a.isVip) 1 else 0)
                    addProperty("expire_time", a.vipExpire / 1000)
                    addProperty("expire_duration_sec", maxOf(0L, (a.vipExpire - now) / 1000).toString())
                    addProperty("pay_time", orders.count { it.uid == a.uid && it.paid })
                    addProperty("taocan_key", if (a.isVip) a.vipPackage else "")
                })
            }
        }
        path == "/wmconvert/vip/get_permission" -> auth(req).let { base().apply { add("permission", permission(it, req.s("permission_key"))) } }
        path == "/wmconvert/vip/do_deduce_permission_count" -> {
            val a = auth(req)
            val key = req.s("permission_key")
            val count = req.get("count")?.asInt ?: 1
            if (permission(a, key).get("remain_count").asInt < count) throw Refused(1, "no uses left")
            a.used[usedKey(key)] = (a.used[usedKey(key)] ?: 0) + count
            base().apply { add("permission", permission(a, key)) }
        }
        path == "/wmconvert/vip/products" -> base().apply {
            add("pay_settings_selected", JsonArray().apply { PRODUCTS.forEach { add(it.json()) } })
            add("pay_settings_unselected", JsonArray())
        }
        path == "/wmconvert/usergrowth/query_vip_pop_tips" -> auth(req).let { a ->
            base().apply { addProperty("need_pop_tips", a.vipPop) }.also { a.vipPop = false }
        }
        path == "/time" || path.endsWith("/time") -> System.currentTimeMillis().let { now ->
            JsonObject().apply {
                addProperty("nano_timestamp", now * 1_000_000)
                addProperty("now", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(now)))
                addProperty("second_timestamp", now / 1000)
            }
        }
        path == "/wmconvert/freevip/redeem/get_info" -> auth(req).let { a ->
            base().apply {
                addProperty("my_redeemcode", inviteCode(a))
                add("top_showlist", JsonArray().apply {
                    accounts.values.filter { it.awardedDays > 0 }.forEach { add(obj("nick_name" to it.nick, "year" to "${it.awardedDays} days")) }
                })
                add("records", JsonArray().apply { invitees(a).forEach { add(obj("nick_name" to it.nick, "avatar_url" to "")) } })
                addProperty("qrcode_base64", qr(inviteCode(a)))
            }
        }
        path == "/wmconvert/usergrowth/query_inivte_users" -> auth(req).let { a ->
            base().apply {
                addProperty("total_vip_days", invitees(a).size * inviteAwardDays)
                addProperty("invite_numbers", invitees(a).size)
                add("list", JsonArray().apply { invitees(a).forEach { add(obj("avatar" to "", "nick" to it.nick, "vip_days" to inviteAwardDays)) } })
            }
        }
        path == "/wmconvert/usergrowth/query_send_vipcards" -> auth(req).let { a ->
            base().apply {
                addProperty("get_vipcard_number", if (a.awardedDays > 0) 1 else 0)
                addProperty("vip_days", a.awardedDays)
                addProperty("count_down", maxOf(0L, (a.vipExpire - System.currentTimeMillis()) / 1000))
                add("list", JsonArray().apply { invitees(a).forEach { add(obj("avatar" to "", "nick" to it.nick)) } })
            }
        }
        path == "/wmconvert/freevip/redeem/do_use" -> {
            val a = auth(req)
            val code = req.s("redeemcode")
            val days = exchangeCodes.remove(code)
            val inviter = accounts.values.find { inviteCode(it) == code }
            when {
                days != null -> award(a, days)
                inviter == null -> throw Refused(404, "no such code")
                inviter === a || a.invitedBy != null -> throw Refused(409, "this code cannot be used by this account")
                else -> { a.invitedBy = inviter.uid; award(inviter, inviteAwardDays); award(a, inviteAwardDays) }
            }
            base()
        }
        path == "/wmconvert/freevip/do_receive_by_share" -> {
            val a = auth(req)
            if (shareAwardDays <= 0) throw Refused(1, "there is no award for sharing")
            if (a.used.containsKey(today("share"))) throw Refused(2, "the award for sharing was received today")
            a.used[today("share")] = 1
            award(a, shareAwardDays)
            base()
        }
        else -> null
    }

    private fun bind(a: Account, req: JsonObject): JsonObject {
        val (owner, apply) = when (req.get("login_type")?.asInt) {
            LOGIN_PHONE -> req.o("mobile").let { m ->
                val phone = m.s("phone")
                checkCode(phone, m.s("code"))
                accounts.values.find { it.phone == phone } to { x: Account -> x.phone = phone }
            }
            LOGIN_WX -> {
                val code = req.o("wx").s("authorization_code")
                if (code.isEmpty()) throw Refused(4001, "WeChat authorization failed")
                accounts.values.find { it.wechat == code } to { x: Account -> x.wechat = code }
            }
            else -> throw Refused(400, "unsupported login type")
        }
        return when {
            owner == null -> loginResp(a.also(apply), req.o("common").s("token"), false)
            owner === a -> loginResp(a, req.o("common").s("token"), false)
            a.isTourist -> loginResp(owner, newToken(owner), false)
            else -> throw Refused(59020001, "this account is already registered")
        }
    }

    private fun preOrder(a: Account, req: JsonObject, ali: Boolean): JsonObject {
        val params = JsonParser.parseString(req.o("order_params").s("extra_info").ifEmpty { "{}" }).asJsonObject
        val p = PRODUCTS.find { it.id == params.get("id")?.asInt } ?: throw Refused(404, "no such product")
        val order = Order("order" + (orders.size + 1), a.uid, p.id, if (ali) "alipay" else "wechat", p.price).also { orders += it }
        return base().apply {
            // The Alipay string here has no sign field and the WeChat sign is only a hash of the
            // order id, so unlike a real payment server's orders these cannot pass the payment
            // services' signature check.
            if (ali) addProperty("order_info", "app_id=${req.o("ali_req").s("app_id")}&out_trade_no=${order.id}&total_amount=${p.price / 100.0}&subject=${p.title}")
            else add("wx_resp", obj("appid" to req.o("wx_req").s("app_id"), "partnerid" to "cloudserver", "prepayid" to order.id,
                "package" to "Sign=WXPay", "noncestr" to UUID.randomUUID().toString().replace("-", ""),
                "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to order.id.hashCode().toString(16)))
        }
    }

    private fun upload(ex: HttpExchange, body: ByteArray): JsonObject {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        val parts = String(body, Charsets.ISO_8859_1).split(boundary).drop(1).dropLast(1).associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            Regex("\\bname=\"([^\"]*)\"").find(head)!!.groupValues[1] to
                (Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) to part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
        val data = parts["data"]?.second?.let { JsonParser.parseString(String(it.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)).asJsonObject }
        val file = parts["file"] ?: return JsonObject().apply { addProperty("message", "no file"); addProperty("code", 400) }
        val name = data?.s("filename")?.ifEmpty { null } ?: file.first ?: ""
        val target = (ex.requestURI.query ?: "").split('&').find { it.startsWith("target=") }?.substringAfter('=')?.lowercase() ?: ""
        val id = nextTask++
        val task = Task(id, File(dir, "src$id"), name.substringAfterLast('.', "").lowercase(), target)
        task.src.writeBytes(file.second.toByteArray(Charsets.ISO_8859_1))
        tasks[task.id] = task
        worker.execute {
            try {
                Converter.convert(task.src, task.ext, task.target, File(dir, task.fileName)) { task.progress = it }
                task.progress = 100
            } catch (e: Exception) {
                task.error = e.message ?: e.toString()
            }
            task.done = true
        }
        return JsonObject().apply {
            addProperty("message", "ok")
            addProperty("code", 0)
            add("data", obj("file_name" to task.fileName, "task_id" to task.id))
        }
    }

    // The first query always answers "converting"; later ones report the task as it is.
    private fun query(id: Int): JsonObject {
        val t = tasks[id] ?: return JsonObject().apply { addProperty("message", "no such task"); addProperty("code", 404) }
        val converting = !t.done || t.queries++ == 0
        val failed = !converting && t.error != null
        return JsonObject().apply {
            addProperty("message", "ok")
            addProperty("code", 0)
            add("data", obj("result" to if (converting) 1 else if (failed) 3 else 2, "operation" to "${t.ext}2${t.target}",
                "status" to if (converting) "converting" else if (failed) "failed" else "success",
                "progress" to if (converting || failed) minOf(t.progress, 89) else 100, "task_id" to t.id, "error" to if (failed) t.error!! else ""))
        }
    }

    private fun download(ex: HttpExchange, name: String) {
        val f = File(dir, name)
        val task = synchronized(this) { tasks.values.find { it.fileName == name } }
        if (task == null || !task.done || task.error != null || !f.isFile) return send(ex, 404, "no such file".toByteArray(), "text/plain")
        val from = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-").find(it)?.groupValues?.get(1)?.toInt() } ?: 0
        val bytes = f.readBytes().let { it.copyOfRange(minOf(from, it.size), it.size) }
        send(ex, if (from > 0) 206 else 200, bytes, "application/octet-stream")
    }

    private fun auth(req: JsonObject): Account {
        val token = req.o("common").s("token")
        if (token in destroyedTokens) throw Refused(6103501, "account destroyed")
        return tokens[token]?.let { accounts[it] } ?: throw Refused(40001002, "token expired")
    }

    private fun checkCode(phone: String, code: String) {
        if (code.isEmpty() || smsCodes[phone] != code) throw Refused(4901003, "wrong verification code")
        smsCodes.remove(phone)
    }

    private fun smsResp(phone: String): JsonObject {
        val code = (100000 + (Math.random() * 900000).toInt()).toString().also { smsCodes[phone] = it }
        return base().apply { add("data", JsonObject().apply { add("content", obj("verify_code" to code)) }) }
    }

    private fun newAccount(device: String) = Account((nextUid++).toString(), device).also { accounts[it.uid] = it }

    private fun newToken(a: Account) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = a.uid }

    private fun loginResp(a: Account, token: String, isNew: Boolean) = base().apply {
        addProperty("uid", a.uid)
        addProperty("token", token)
        add("user_info", obj("is_tourist" to if (a.isTourist) 1 else 0, "is_new_user" to if (isNew) 1 else 0,
            "register_time" to a.registerTime, "avatar" to "", "nick" to a.nick).apply {
            a.wechat?.let { add("wechat", obj("nick_name" to a.nick)) }
            a.phone?.let { add("mobile", obj("phone" to it, "masked_mobile" to a.nick, "is_verified" to 1)) }
        })
    }

    private fun permission(a: Account, key: String): JsonObject {
        val (limit, perDay) = limits[key] ?: (1 to true)
        return obj("remain_count" to maxOf(0, limit - (a.used[usedKey(key)] ?: 0)), "limit_count" to limit, "limit_type" to if (perDay) 2 else 1)
    }

    private fun usedKey(key: String) = if (limits[key]?.second != false) today(key) else key

    private fun today(key: String) = SimpleDateFormat("yyyyMMdd").format(Date()) + ":" + key

    private fun award(a: Account, days: Int) {
        if (days <= 0) return
        a.awardedDays += days
        a.vipExpire = maxOf(a.vipExpire, System.currentTimeMillis()) + days * DAY
        if (a.vipPackage.isEmpty()) a.vipPackage = "award"
        a.vipPop = true
    }

    private fun inviteCode(a: Account) = "INV" + a.uid

    private fun invitees(a: Account) = accounts.values.filter { it.invitedBy == a.uid }

    private fun qr(text: String): String {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m.get(x, y)) 0 else 0xFFFFFF)
        return Base64.getEncoder().encodeToString(ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
    }

    private fun base(ret: Int = 0, msg: String = "ok") = JsonObject().apply {
        addProperty("code", ret)
        addProperty("message", msg)
        addProperty("ttl", 0)
        add("resp_common", obj("echo_token" to "", "retry_ms" to "0", "msg" to msg, "ret" to ret, "request_id" to UUID.randomUUID().toString()))
    }

    private fun obj(vararg kv: Pair<String, Any>) = JsonObject().apply { kv.forEach { add(it.first, gson.toJsonTree(it.second)) } }

    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun JsonObject.o(k: String) = get(k)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    private class Product(val id: Int, val title: String, val price: Int, val original: Int, val key: String) {
        val yearly get() = key == "yearly"
        fun json(): JsonElement = obj("id" to id, "title" to title, "current_price" to price, "original_price" to original, "iap_id" to key,
            "is_select" to yearly, "show_checkbox" to false, "checkbox_msg" to "", "client_need_pop" to false, "is_supported_alipay" to true,
            "client_display_average_price" to price / (if (key == "monthly") 1 else 12), "client_display_next_month_price" to price,
            "header" to obj("remain_secs" to (DAY - System.currentTimeMillis() % DAY) / 1000, "image" to title))
    }

    private val PRODUCTS = listOf(Product(1, "Monthly", 1500, 3000, "monthly"), Product(2, "Yearly", 9800, 18000, "yearly"), Product(3, "Lifelong", 19800, 39800, "lifelong"))
    private const val DAY = 24 * 3600 * 1000L
    const val LOGIN_PHONE = 2
    const val LOGIN_WX = 3
    const val UNBIND_WECHAT = 1
    const val UNBIND_MOBILE = 2
}
