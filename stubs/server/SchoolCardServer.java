/*
 * Stand-in for the school-card server the app talks to (the api/ REST service, the "user" login
 * action, the avatar upload and the web pages). A plain stand-in on the JDK's HttpServer: it
 * answers from an in-memory store loaded from seed.json and commands no real card.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolCardServer {

	/** The live state: user (with password), devices, data/{deviceId}/{list}, banners, version, commands. */
	public final JsonObject store;
	/** Uploaded files (avatars, voices), served at files/{name}. */
	public final Map<String, byte[]> files = new HashMap<>();
	private final Set<String> sessions = new HashSet<>();
	private final Gson gson = new Gson();
	private HttpServer http;
	private long nextId = 10000;

	private static final Set<String> TIMES = Set.of("timestamp", "time", "upTime", "start", "end", "replyDate");
	private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPwWR9AEmIY1TCqYfhqAAD0tksQZnkWnQAAAABJRU5ErkJggg==");
	private static final String[][] PAGES = {{"register", "注册"}, {"iforget", "忘记密码"}, {"help", "帮助文档"},
			{"device/add", "绑定设备"}, {"device/\\d+/setting", "设备信息"}, {"follower/\\d+", "家庭成员"},
			{"alarm/\\d+", "闹钟设置"}, {"courseschedule/[^/]+", "我的课程"}, {"about", "学校介绍"},
			{"feedback2school", "智慧+"}, {"feedback2edubureau", "智慧+"}, {"feedback", "意见反馈"},
			{"pages/store/pay.html", "付费充值"}, {"index/\\d+", "实时监控"}};

	static class Fail extends RuntimeException {
		final int status;
		Fail(int status, String msg) { super(msg); this.status = status; }
	}

	/** Loads the seed; a negative time field in it means "that many ms before now". */
	public SchoolCardServer() {
		try (Reader r = new InputStreamReader(SchoolCardServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
			store = JsonParser.parseReader(r).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		relativeTimes(store, System.currentTimeMillis());
		for (Map.Entry<String, JsonElement> d : store.getAsJsonObject("data").entrySet())
			for (JsonElement v : list(d.getKey(), "voice"))
				files.put("voice-" + v.getAsJsonObject().get("id").getAsString() + ".amr", "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
	}

	public int start(String host, int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(host, port), 0);
		http.createContext("/", this::handle);
		http.start();
		return http.getAddress().getPort();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		http.stop(0);
	}

	/** The list (created empty when absent) a device's data holds under name, e.g. "leave", "safearea". */
	public synchronized JsonArray list(String deviceId, String name) {
		JsonObject d = data(deviceId);
		if (!d.has(name)) d.add(name, new JsonArray());
		return d.getAsJsonArray(name);
	}

	public JsonObject user() {
		return store.getAsJsonObject("user");
	}

	public static void main(String[] args) throws IOException {
		SchoolCardServer s = new SchoolCardServer();
		s.start(args.length > 1 ? args[1] : "127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(s.baseUrl());
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String verb = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
		Map<String, String> p = new HashMap<>();
		Map<String, byte[]> up = new HashMap<>();
		form(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/")) multipart(body, type, p, up);
		else form(new String(body, StandardCharsets.UTF_8), p);
		Matcher m = Pattern.compile("SID=([^;,\\s]+)").matcher(String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", List.of())));
		String sid = m.find() && sessions.contains(m.group(1)) ? m.group(1) : null;
		int status = 200;
		Object out;
		try {
			out = route(ex, verb, path, p, up, sid);
		} catch (Fail f) {
			status = f.status;
			JsonObject msg = new JsonObject();
			msg.addProperty("msg", f.getMessage());
			out = msg;
		}
		String ct = "application/json; charset=utf-8";
		byte[] bytes;
		if (out instanceof byte[]) {
			bytes = (byte[]) out;
			ct = path.endsWith(".jpg") ? "image/jpeg" : path.startsWith("img/") ? "image/png" : "application/octet-stream";
		} else {
			if (out instanceof String) ct = "text/html; charset=utf-8";
			else out = gson.toJson((JsonElement) out);
			bytes = ((String) out).replace("${base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", ct);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	private Object route(HttpExchange ex, String verb, String path, Map<String, String> p, Map<String, byte[]> up, String sid) {
		if (path.equals("user") && verb.equals("POST")) return userAction(ex, p, sid);
		if (path.equals("qiniu/bucket/avator") && verb.equals("POST")) return upload(up.get("file"), "avatar-" + (++nextId) + ".jpg");
		if (path.startsWith("img/")) return PNG;
		if (path.startsWith("files/")) {
			byte[] f = files.get(path.substring(6));
			if (f == null) throw new Fail(404, "文件不存在");
			return f;
		}
		if (!path.startsWith("api/")) return page(path, sid != null);
		if (sid == null) throw new Fail(401, "请先登录");
		String[] s = path.split("/");
		String key = verb + " " + path.replaceAll("(?<=/)[-\\d:]+(?=/|$)", "*");
		if (s.length > 2 && s[1].equals("device")) device(s[2]);
		switch (key) {
		case "GET api/user":
			return userJson();
		case "PUT api/user":
		case "POST api/user":
			for (String k : new String[] {"nickname", "headimgurl", "selectedDeviceId", "clientId"})
				if (p.containsKey(k)) user().add(k, val(p.get(k)));
			return userJson();
		case "POST api/user/vip":
			throw new Fail(403, "IMEI和注册码不匹配，升级失败");
		case "GET api/version":
			return store.get("version");
		case "GET api/device": {
			JsonArray a = new JsonArray();
			for (JsonElement d : store.getAsJsonArray("devices")) a.add(deviceJson(d.getAsJsonObject()));
			return a;
		}
		case "GET api/device/*":
			return deviceJson(device(s[2]));
		case "DELETE api/bind/*":
			return unbind(s[2]);
		case "GET api/score/list":
			return limit(list(byStudent(p), "scores"), p);
		case "GET api/leave/list":
			return page(list(byStudent(p), "leave"), "timestamp", p);
		case "POST api/leave": {
			JsonObject l = new JsonObject();
			l.addProperty("id", ++nextId);
			set(l, p, "reason", "type", "start", "end");
			l.addProperty("timestamp", System.currentTimeMillis());
			l.addProperty("status", 0);
			l.addProperty("replyDate", 0);
			list(byStudent(p), "leave").add(l);
			return l;
		}
		case "PUT api/leave/*":
			return set(leave(s[2]), p, "reason", "type", "start", "end");
		case "DELETE api/leave/*":
			leaveList(s[2]).remove(leave(s[2]));
			return msg("删除成功");
		case "GET api/device/*/place":
			return data(s[2]).get("place");
		case "POST api/device/*/place":
		case "PUT api/device/*/place":
			data(s[2]).addProperty("shareUntil", System.currentTimeMillis() + 3600000);
			return msg("已授权1小时");
		case "GET api/device/*/track/*":
			return track(s[2], Integer.parseInt(s[4]));
		case "GET api/device/*/safearea":
			return list(s[2], "safearea");
		case "POST api/device/*/safearea": {
			JsonObject f = new JsonObject();
			f.addProperty("id", ++nextId);
			list(s[2], "safearea").add(set(f, p, "name", "address", "lng", "lat", "radius", "status"));
			return f;
		}
		case "PUT api/device/*/safearea/*":
			return set(find(list(s[2], "safearea"), s[4]), p, "name", "address", "lng", "lat", "radius", "status");
		case "DELETE api/device/*/safearea/*":
			list(s[2], "safearea").remove(find(list(s[2], "safearea"), s[4]));
			return msg("删除成功");
		case "GET api/device/*/voice/range/*":
			return voices(list(s[2], "voice"), s[5].split(":"));
		case "POST api/device/*/voice":
			return addVoice(s[2], p, up.get("content"));
		case "GET api/device/*/teacher":
			return list(s[2], "teacher");
		case "GET api/device/*/checkin":
			return page(list(s[2], "checkin"), "time", p);
		case "GET api/device/*/notification":
		case "GET api/device/*/homework":
		case "GET api/device/*/activities":
		case "GET api/device/*/school/notification":
		case "GET api/device/*/grade/notification":
		case "GET api/device/*/class/notification":
			return page(list(s[2], s[3]), "timestamp", p);
		case "GET api/device/*/education/notification":
			return page(list(s[2], "education" + p.get("type")), "timestamp", p);
		case "PUT api/device/*/homework/*":
		case "POST api/device/*/homework/*":
			return receipt(list(s[2], "homework"), s[4]);
		case "PUT api/device/*/school/notification/*":
		case "PUT api/device/*/grade/notification/*":
		case "PUT api/device/*/class/notification/*":
		case "PUT api/device/*/activities/notification/*":
		case "PUT api/device/*/education/notification/*": {
			JsonArray all = new JsonArray();
			for (String n : s[3].equals("education") ? new String[] {"education1", "education2", "education3"} : new String[] {s[3]})
				all.addAll(list(s[2], n));
			return receipt(all, s[5]);
		}
		case "GET api/school/notification/*":
		case "GET api/grade/notification/*":
		case "GET api/class/notification/*": {
			JsonArray one = new JsonArray();
			for (JsonElement d : store.getAsJsonArray("devices"))
				for (JsonElement n : list(d.getAsJsonObject().get("id").getAsString(), s[1]))
					if (n.getAsJsonObject().get("id").getAsString().equals(s[3]) && one.isEmpty()) one.add(n);
			return page(one, "timestamp", p);
		}
		case "GET api/device/*/advertisments/agent":
		case "GET api/device/*/advertisments/school":
		case "GET api/device/*/advertisments/education":
			return limit(store.getAsJsonObject("banners").getAsJsonArray(s[4]), p);
		case "POST api/device/*/poweroff":
		case "POST api/device/*/monitor": {
			JsonObject c = new JsonObject();
			c.addProperty("deviceId", s[2]);
			c.addProperty("command", s[3]);
			c.addProperty("time", System.currentTimeMillis());
			if (!store.has("commands")) store.add("commands", new JsonArray());
			store.getAsJsonArray("commands").add(c);
			return msg("指令已发送");
		}
		default:
			throw new Fail(404, "没有这个接口: " + verb + " " + path);
		}
	}

	/** POST user, by _method: login, logout, modify_pw. */
	private Object userAction(HttpExchange ex, Map<String, String> p, String sid) {
		JsonObject u = user();
		switch (String.valueOf(p.get("_method"))) {
		case "login":
			if (!u.get("phone").getAsString().equals(p.get("phone")) || !u.get("password").getAsString().equals(p.get("password")))
				throw new Fail(400, "用户名或密码错误");
			String id = UUID.randomUUID().toString().replace("-", "");
			sessions.add(id);
			ex.getResponseHeaders().add("Set-Cookie", "SID=" + id + "; Path=/");
			return userJson();
		case "logout":
			sessions.remove(sid);
			ex.getResponseHeaders().add("Set-Cookie", "SID=; Path=/; Max-Age=0");
			return msg("退出成功");
		case "modify_pw":
			if (sid == null) throw new Fail(401, "请先登录");
			if (!u.get("password").getAsString().equals(p.get("oldPassword"))) throw new Fail(400, "原始密码错误");
			if (p.get("password") == null || !p.get("password").equals(p.get("passwordConfirm"))) throw new Fail(400, "两次输入的新密码不一致");
			u.addProperty("password", p.get("password"));
			return msg("密码修改成功");
		default:
			throw new Fail(400, "未知操作");
		}
	}

	private String page(String path, boolean loggedIn) {
		for (String[] pg : PAGES) {
			if (!path.matches(pg[0])) continue;
			if (!loggedIn && !path.matches("register|iforget|help")) throw new Fail(401, "请先登录");
			return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pg[1] + "</title></head><body><h1>"
					+ pg[1] + "</h1><p>" + path + "</p></body></html>";
		}
		throw new Fail(404, "页面不存在: " + path);
	}

	private JsonObject userJson() {
		JsonObject u = user().deepCopy();
		u.remove("password");
		u.remove("clientId");
		return u;
	}

	private JsonObject deviceJson(JsonObject d) {
		JsonObject c = d.deepCopy();
		c.addProperty("selected", d.get("id").getAsString().equals(user().get("selectedDeviceId").getAsString()));
		return c;
	}

	private JsonObject device(String id) {
		return find(store.getAsJsonArray("devices"), id);
	}

	private JsonObject data(String deviceId) {
		if (!store.has("data")) store.add("data", new JsonObject());
		JsonObject all = store.getAsJsonObject("data");
		if (!all.has(deviceId)) all.add(deviceId, new JsonObject());
		return all.getAsJsonObject(deviceId);
	}

	private String byStudent(Map<String, String> p) {
		for (JsonElement d : store.getAsJsonArray("devices"))
			if (d.getAsJsonObject().get("studentId").getAsString().equals(p.get("studentId"))) return d.getAsJsonObject().get("id").getAsString();
		throw new Fail(404, "学生不存在");
	}

	private JsonArray leaveList(String id) {
		for (JsonElement d : store.getAsJsonArray("devices")) {
			JsonArray l = list(d.getAsJsonObject().get("id").getAsString(), "leave");
			for (JsonElement e : l)
				if (e.getAsJsonObject().get("id").getAsString().equals(id)) return l;
		}
		throw new Fail(404, "请假记录不存在");
	}

	private JsonObject leave(String id) {
		return find(leaveList(id), id);
	}

	private JsonObject unbind(String bindid) {
		JsonArray devices = store.getAsJsonArray("devices");
		for (JsonElement d : devices) {
			if (!d.getAsJsonObject().get("bindid").getAsString().equals(bindid)) continue;
			devices.remove(d);
			if (d.getAsJsonObject().get("id").getAsString().equals(user().get("selectedDeviceId").getAsString()))
				user().add("selectedDeviceId", devices.isEmpty() ? new JsonPrimitive(0) : val(devices.get(0).getAsJsonObject().get("id").getAsString()));
			return msg("解绑成功");
		}
		throw new Fail(404, "绑定不存在");
	}

	private JsonArray track(String deviceId, int day) {
		long midnight = LocalDate.now().plusDays(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
		JsonArray out = new JsonArray();
		JsonObject t = data(deviceId).getAsJsonObject("track");
		if (t != null && t.has("" + day))
			for (JsonElement e : t.getAsJsonArray("" + day)) {
				JsonObject c = e.getAsJsonObject().deepCopy();
				c.addProperty("upTime", midnight + c.get("upTime").getAsLong());
				out.add(c);
			}
		return out;
	}

	/** range/{t}: the 20 newest before t; range/{since}:{now}: all after since up to now; oldest first. */
	private JsonArray voices(JsonArray all, String[] r) {
		long to = Long.parseLong(r[r.length - 1]), from = r.length > 1 ? Long.parseLong(r[0]) : Long.MIN_VALUE;
		List<JsonElement> l = new ArrayList<>();
		for (JsonElement e : all) {
			long t = e.getAsJsonObject().get("time").getAsLong();
			if (r.length > 1 ? t > from && t <= to : t < to) l.add(e);
		}
		l.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get("time").getAsLong()));
		if (r.length == 1 && l.size() > 20) l = l.subList(0, 20);
		Collections.reverse(l);
		JsonArray out = new JsonArray();
		l.forEach(out::add);
		return out;
	}

	private JsonObject addVoice(String deviceId, Map<String, String> p, byte[] content) {
		if (content == null) throw new Fail(400, "没有语音内容");
		JsonObject u = user(), v = new JsonObject();
		long id = ++nextId;
		files.put("voice-" + id + ".amr", content);
		v.addProperty("id", id);
		v.add("deviceId", val(deviceId));
		v.add("from", u.get("uid"));
		v.addProperty("content", baseUrl() + "files/voice-" + id + ".amr");
		v.add("time", val(p.getOrDefault("time", "" + System.currentTimeMillis())));
		v.add("duration", val(p.getOrDefault("duration", "0")));
		v.addProperty("role", 1);
		v.add("nickname", u.get("nickname"));
		v.add("headimgurl", u.get("headimgurl"));
		v.addProperty("isOwner", 1);
		v.addProperty("isFromDevice", 0);
		list(deviceId, "voice").add(v);
		return v;
	}

	private JsonObject upload(byte[] file, String name) {
		if (file == null) throw new Fail(400, "没有文件");
		files.put(name, file);
		JsonObject o = new JsonObject();
		o.addProperty("url", baseUrl() + "files/" + name);
		return o;
	}

	private JsonObject receipt(JsonArray list, String id) {
		find(list, id).addProperty("needReply", 0);
		return msg("回执成功");
	}

	/** Items whose timeKey is older than the "timestamp" param, newest first, at most "size". */
	private JsonArray page(JsonArray list, String timeKey, Map<String, String> p) {
		long before = p.containsKey("timestamp") ? Long.parseLong(p.get("timestamp")) : Long.MAX_VALUE;
		List<JsonElement> l = new ArrayList<>();
		for (JsonElement e : list)
			if (e.getAsJsonObject().get(timeKey).getAsLong() < before) l.add(e);
		l.sort(Comparator.comparingLong((JsonElement e) -> -e.getAsJsonObject().get(timeKey).getAsLong()));
		JsonArray out = new JsonArray();
		for (JsonElement e : l) out.add(e);
		return limit(out, p);
	}

	private static JsonArray limit(JsonArray list, Map<String, String> p) {
		int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : 20;
		JsonArray out = new JsonArray();
		for (int i = 0; i < list.size() && i < size; i++) out.add(list.get(i));
		return out;
	}

	private static JsonObject find(JsonArray list, String id) {
		for (JsonElement e : list)
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
		throw new Fail(404, "记录不存在: " + id);
	}

	private static JsonObject set(JsonObject o, Map<String, String> p, String... keys) {
		for (String k : keys)
			if (p.containsKey(k)) o.add(k, val(p.get(k)));
		return o;
	}

	private static JsonObject msg(String text) {
		JsonObject o = new JsonObject();
		o.addProperty("msg", text);
		return o;
	}

	/** Whole numbers are stored as JSON numbers, the rest as strings. */
	private static JsonPrimitive val(String v) {
		return v.matches("-?\\d{1,17}") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v);
	}

	private static void relativeTimes(JsonElement e, long now) {
		if (e.isJsonArray())
			for (JsonElement c : e.getAsJsonArray()) relativeTimes(c, now);
		else if (e.isJsonObject())
			for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
				if (TIMES.contains(c.getKey()) && c.getValue().isJsonPrimitive() && c.getValue().getAsLong() < 0)
					c.setValue(new JsonPrimitive(now + c.getValue().getAsLong()));
				else relativeTimes(c.getValue(), now);
			}
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** Every part goes to up as bytes; parts without a filename also go to p as text. */
	private static void multipart(byte[] body, String type, Map<String, String> p, Map<String, byte[]> up) {
		String b = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
		String s = new String(body, StandardCharsets.ISO_8859_1);
		for (int i = s.indexOf(b); i >= 0; ) {
			int next = s.indexOf("\r\n" + b, i + b.length());
			if (next < 0) break;
			int head = s.indexOf("\r\n\r\n", i);
			if (head > 0 && head < next) {
				String h = s.substring(i, head);
				Matcher n = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(h);
				if (n.find()) {
					byte[] part = java.util.Arrays.copyOfRange(body, head + 4, next);
					up.put(n.group(1), part);
					if (!h.contains("filename=")) p.put(n.group(1), new String(part, StandardCharsets.UTF_8));
				}
			}
			i = next + 2;
		}
	}
}
