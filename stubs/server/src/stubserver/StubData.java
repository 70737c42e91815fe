/*
 * Stand-in for the app's backend: the in-memory store of StubServer and the answer to every path
 * AppClient sends. Seeded from seed.json ("$BASE/" there stands for the server's base URL); what
 * the requests change stays until the server stops. Replies are {"code":"000","data":...}, or
 * another code with the message in "data".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class StubData {

	/** An uploaded file part. */
	static final class Upload {
		final String name;
		final byte[] bytes;

		Upload(String name, byte[] bytes) {
			this.name = name;
			this.bytes = bytes;
		}
	}

	/** Paths that need a logged-in caller (lt-id + lt-token). */
	private static final Set<String> LOGIN_PATHS = new HashSet<String>(Arrays.asList(
			"user/personInfo", "voucher/count", "user/updateMobile", "lawCase/release", "lawCase/list",
			"lawCase/cancel", "order/finish", "order/delete", "refund/applyIsOk", "lawCase/reviewList",
			"lawCase/review", "upload/upload", "user/feedback", "user/complaint", "bbs/addReview",
			"bbs/addFabulous", "news/addReview", "news/addFabulous", "address/list", "address/setPreferred",
			"address/delete", "address/add", "address/edit", "cart/createOrder", "cart/buyNow", "cart/checkMoney"));

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final String baseUrl;
	private final JsonObject db;
	private final Set<String> seedImages = new HashSet<String>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, String> tokens = new HashMap<String, String>(); // token -> user id
	private final Map<String, String> codes = new HashMap<String, String>(); // mobile -> code
	private final JsonArray orders = new JsonArray();
	private final JsonArray feedbacks = new JsonArray();
	private final JsonArray complaints = new JsonArray();
	private final Random random = new Random();
	private int nextId = 1000;

	StubData(String baseUrl) {
		this.baseUrl = baseUrl;
		String text;
		try {
			InputStream in = StubServer.class.getResourceAsStream("seed.json");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			text = new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException("seed.json cannot be read", e);
		}
		Matcher m = Pattern.compile("\\$BASE/files/([A-Za-z0-9_.-]+)").matcher(text);
		while (m.find()) {
			seedImages.add(m.group(1));
		}
		db = gson.fromJson(text.replace("$BASE/", baseUrl), JsonObject.class);
		for (String key : new String[]{"bbsPosts", "news", "lawyers"}) {
			for (JsonElement e : arr(key)) {
				for (String list : new String[]{"reviews", "fabulous"}) {
					if (!e.getAsJsonObject().has(list)) {
						e.getAsJsonObject().add(list, new JsonArray());
					}
				}
			}
		}
	}

	synchronized String issuedCode(String mobile) {
		return codes.get(mobile);
	}

	/** The categories stored with the complaint of this exact text, or null if there is none. */
	synchronized String complaintCategory(String content) {
		JsonObject o = find(complaints, "content", content);
		return o == null ? null : s(o, "category");
	}

	/** The stored cases as JSON, with every field kept (read by tests). */
	synchronized String casesJson() {
		return gson.toJson(arr("cases"));
	}

	/** An uploaded file, or a plain picture for an image the seed names; null if unknown. */
	synchronized byte[] file(String name) {
		byte[] bytes = files.get(name);
		if (bytes == null && seedImages.contains(name)) {
			bytes = picture(name);
			files.put(name, bytes);
		}
		return bytes;
	}

	synchronized String handle(String path, Map<String, String> p, Upload upload) {
		JsonObject user = null;
		if (p.containsKey("lt-id") || p.containsKey("lt-token")) {
			String uid = tokens.get(p.get("lt-token"));
			if (uid == null || !uid.equals(p.get("lt-id"))) {
				return fail("401", "登录已失效，请重新登录");
			}
			user = find(arr("users"), "id", uid);
		}
		if (user == null && LOGIN_PATHS.contains(path)) {
			return fail("401", "请先登录");
		}
		switch (path) {
			case "user/login":
				return login(p);
			case "user/personInfo":
				return ok(obj("nickname", s(user, "nickname"), "level", s(user, "level"), "money", s(user, "money"),
						"avatar", s(user, "avatar"), "freight", s(user, "freight")));
			case "voucher/count":
				return ok(s(user, "voucherCount"));
			case "vercode/getCode":
				return getCode(p);
			case "user/updateMobile":
				return updateMobile(user, p);
			case "lawCase/types":
				return ok(arr("caseTypes"));
			case "lawCase/release":
				return releaseCase(user, p);
			case "lawCase/list":
				return listCases(user);
			case "lawCase/cancel":
				return changeCase(user, p.get("case_id"), "已取消", "取消成功", "已发布", "已抢单");
			case "order/finish":
				return changeCase(user, p.get("order_id"), "待评价", "确认完成", "已抢单");
			case "order/delete":
				return changeCase(user, p.get("order_id"), "已删除", "删除成功", "已完成", "已取消");
			case "refund/applyIsOk":
				return refundOk(user, p);
			case "lawyer/info":
				return lawyerInfo(p);
			case "lawCase/reviewList":
				return reviewList(p);
			case "lawCase/review":
				return review(user, p);
			case "upload/upload":
				return upload(upload);
			case "user/feedback":
				return store(feedbacks, user, p, "反馈成功，感谢您的宝贵意见！");
			case "user/complaint":
				return store(complaints, user, p, "投诉已提交，我们会尽快处理！");
			case "bbs/categoryList":
				return ok(arr("bbsCategories"));
			case "bbs/bbsList":
				return postList(arr("bbsPosts"), p.get("category_id"), p);
			case "bbs/bbsDetail":
				return detail(arr("bbsPosts"), p.get("bbs_id"), "bbs_info", "bbs_other_info", "帖子不存在");
			case "bbs/addReview":
				return addReview(user, arr("bbsPosts"), p.get("bbs_id"), p.get("content"), "帖子不存在");
			case "bbs/addFabulous":
				return addFabulous(user, arr("bbsPosts"), p.get("bbs_id"), "帖子不存在");
			case "news/categoryList":
				return ok(arr("newsCategories"));
			case "news/newsList":
				return postList(arr("news"), p.get("category_id"), p);
			case "news/newsDetail":
				return detail(arr("news"), p.get("news_id"), "news", "news_other_info", "新闻不存在");
			case "news/addReview":
				return addReview(user, arr("news"), p.get("news_id"), p.get("content"), "新闻不存在");
			case "news/addFabulous":
				return addFabulous(user, arr("news"), p.get("news_id"), "新闻不存在");
			case "system/upgrade":
				return upgrade(p);
			case "category/queryFirstClass":
				return categories("0");
			case "category/querySecondClass":
				return categories(p.get("super_id"));
			case "shop/homeShow":
				return homeShow();
			case "shopNotice/list":
				return ok(page(arr("notices"), 1, arr("notices").size()));
			case "goods/guessYouLike":
				return guessYouLike(p);
			case "goods/newGoods":
				return newGoods(p);
			case "address/list":
				return addressList(user, p);
			case "address/setPreferred":
				return setPreferred(user, p);
			case "address/delete":
				return deleteAddress(user, p);
			case "address/add":
				return addAddress(user, p);
			case "address/edit":
				return editAddress(user, p);
			case "cart/createOrder":
				return createOrder(user, p);
			case "cart/buyNow":
				return buyNow(user, p);
			case "cart/checkMoney":
				return checkMoney(user, p);
			default:
				return fail("404", "未知接口");
		}
	}

	// ---- user ----

	private String login(Map<String, String> p) {
		String name = p.get("username");
		JsonObject user = find(arr("users"), "userName", name);
		if (user == null) {
			user = find(arr("users"), "mobile", name);
		}
		if (user == null || !s(user, "password").equals(p.get("password"))) {
			return fail("002", "用户名或密码错误");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, s(user, "id"));
		return ok(obj("id", s(user, "id"), "token", token, "mobile", s(user, "mobile"),
				"nickname", s(user, "nickname"), "avatar", s(user, "avatar"), "type", s(user, "type")));
	}

	private String getCode(Map<String, String> p) {
		String mobile = p.get("mobile");
		if (mobile == null || !mobile.matches("1\\d{10}")) {
			return fail("001", "请输入正确格式的手机号码");
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		codes.put(mobile, code);
		System.out.println("[stub server] 验证码 " + mobile + " (" + p.get("vercode_type") + "): " + code);
		return ok("验证码已发送");
	}

	private String updateMobile(JsonObject user, Map<String, String> p) {
		String mobile = p.get("mobile");
		String code = codes.get(mobile);
		if (code == null || !code.equals(p.get("vercode"))) {
			return fail("001", "验证码错误");
		}
		JsonObject other = find(arr("users"), "mobile", mobile);
		if (other != null && other != user) {
			return fail("001", "该手机号已被绑定");
		}
		codes.remove(mobile);
		user.addProperty("mobile", mobile);
		return ok("绑定成功");
	}

	private String store(JsonArray into, JsonObject user, Map<String, String> p, String message) {
		String content = p.get("content");
		if (content == null || content.trim().isEmpty()) {
			return fail("001", "内容不能为空");
		}
		JsonObject o = obj("id", String.valueOf(nextId++), "user_id", s(user, "id"), "content", content,
				"create_time", now());
		if (p.containsKey("category")) {
			o.addProperty("category", p.get("category"));
		}
		into.add(o);
		return ok(message);
	}

	// ---- cases and lawyers ----

	private String releaseCase(JsonObject user, Map<String, String> p) {
		String text = p.get("lc.text");
		String type = p.get("lc.type");
		if (text == null || text.trim().isEmpty()) {
			return fail("001", "案件描述不能为空");
		}
		if (type == null || type.trim().isEmpty()) {
			return fail("001", "请选择案件类型");
		}
		JsonObject c = obj("id", String.valueOf(nextId++), "user_id", s(user, "id"), "status", "已发布",
				"lawyer_id", "", "pay_status", "未支付", "pay_code", "", "title", p.containsKey("lc.title") ? p.get("lc.title") : "",
				"text", text, "type", type,
				"images", p.containsKey("lc.images") ? p.get("lc.images") : "",
				"lng", p.containsKey("lc.lng") ? p.get("lc.lng") : "",
				"lat", p.containsKey("lc.lat") ? p.get("lc.lat") : "", "create_time", now());
		c.addProperty("price", 0.0);
		arr("cases").add(c);
		return ok("发布成功");
	}

	private String listCases(JsonObject user) {
		JsonArray out = new JsonArray();
		JsonArray cases = arr("cases");
		for (int i = cases.size() - 1; i >= 0; i--) {
			JsonObject c = cases.get(i).getAsJsonObject();
			String status = s(c, "status");
			if (s(c, "user_id").equals(s(user, "id")) && !"已取消".equals(status) && !"已删除".equals(status)) {
				JsonObject lawyer = find(arr("lawyers"), "id", s(c, "lawyer_id"));
				JsonObject o = obj("id", s(c, "id"), "status", status, "lawyer_id", s(c, "lawyer_id"),
						"username", lawyer != null ? s(lawyer, "name") : s(user, "nickname"),
						"pay_status", s(c, "pay_status"), "pay_code", s(c, "pay_code"),
						"avatar", lawyer != null ? s(lawyer, "avatar") : s(user, "avatar"),
						"text", s(c, "text"), "type", s(c, "type"), "images", s(c, "images"),
						"create_time", s(c, "create_time"));
				o.addProperty("price", c.get("price").getAsDouble());
				out.add(o);
			}
		}
		return ok(out);
	}

	/** Moves one of the caller's cases to a new status when it is in one of the allowed ones. */
	private String changeCase(JsonObject user, String id, String to, String message, String... from) {
		JsonObject c = ownCase(user, id);
		if (c == null) {
			return fail("001", "案件不存在");
		}
		if (!Arrays.asList(from).contains(s(c, "status"))) {
			return fail("001", "案件当前状态为" + s(c, "status") + "，不能进行此操作");
		}
		c.addProperty("status", to);
		return ok(message);
	}

	private String refundOk(JsonObject user, Map<String, String> p) {
		JsonObject c = ownCase(user, p.get("order_id"));
		if (c == null) {
			return fail("001", "案件不存在");
		}
		if (!"已支付".equals(s(c, "pay_status")) || "已完成".equals(s(c, "status"))) {
			return fail("001", "该案件不能申请退款");
		}
		return ok("可以申请退款");
	}

	private String lawyerInfo(Map<String, String> p) {
		JsonObject lawyer = find(arr("lawyers"), "id", p.get("lawyer_id"));
		if (lawyer == null) {
			return fail("001", "律师不存在");
		}
		return ok(obj("name", s(lawyer, "name"), "avatar", s(lawyer, "avatar"),
				"serv_type", s(lawyer, "serv_type"), "phone", s(lawyer, "phone"), "address", s(lawyer, "address")));
	}

	private String reviewList(Map<String, String> p) {
		JsonObject lawyer = find(arr("lawyers"), "id", p.get("lawyer_id"));
		if (lawyer == null) {
			return fail("001", "律师不存在");
		}
		return ok(reversed(lawyer.getAsJsonArray("reviews")));
	}

	private String review(JsonObject user, Map<String, String> p) {
		JsonObject c = ownCase(user, p.get("lawCaseId"));
		if (c == null) {
			return fail("001", "案件不存在");
		}
		if (!"待评价".equals(s(c, "status"))) {
			return fail("001", "该案件当前不能评价");
		}
		String content = p.get("content");
		if (content == null || content.trim().isEmpty()) {
			return fail("001", "评价内容不能为空");
		}
		String score = p.containsKey("mark") && !p.get("mark").isEmpty() ? p.get("mark") : "5";
		JsonObject lawyer = find(arr("lawyers"), "id", s(c, "lawyer_id"));
		if (lawyer != null) {
			lawyer.getAsJsonArray("reviews").add(obj("nickname", s(user, "nickname"), "content", content,
					"score", score, "images", p.containsKey("images") ? p.get("images") : "", "create_time", now()));
		}
		c.addProperty("status", "已完成");
		return ok("评价成功");
	}

	private JsonObject ownCase(JsonObject user, String id) {
		JsonObject c = find(arr("cases"), "id", id);
		return c != null && s(c, "user_id").equals(s(user, "id")) ? c : null;
	}

	private String upload(Upload upload) {
		if (upload == null || upload.bytes.length == 0) {
			return fail("001", "没有收到文件");
		}
		String ext = "";
		int dot = upload.name.lastIndexOf('.');
		if (dot >= 0 && upload.name.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) {
			ext = upload.name.substring(dot).toLowerCase();
		}
		String name = "upload_" + (nextId++) + ext;
		files.put(name, upload.bytes);
		return ok(baseUrl + "files/" + name);
	}

	// ---- forum and news (same shapes) ----

	private String postList(JsonArray posts, String categoryId, Map<String, String> p) {
		JsonArray selected = new JsonArray();
		for (JsonElement e : posts) {
			JsonObject post = e.getAsJsonObject();
			if (s(post, "category_id").equals(categoryId)) {
				String img = s(post, "img");
				JsonObject o = obj("id", s(post, "id"), "title", s(post, "title"),
						"description", summary(post.has("content") ? s(post, "content") : s(post, "description")),
						"img", img.contains(",") ? img.substring(0, img.indexOf(',')) : img,
						"create_time", s(post, "create_time"));
				o.addProperty("fabulous_count", post.getAsJsonArray("fabulous").size());
				o.addProperty("review_count", post.getAsJsonArray("reviews").size());
				selected.add(o);
			}
		}
		return ok(page(selected, number(p.get("pageNo"), 1), number(p.get("size"), 10)));
	}

	private String detail(JsonArray posts, String id, String infoKey, String reviewsKey, String missing) {
		JsonObject post = find(posts, "id", id);
		if (post == null) {
			return fail("001", missing);
		}
		JsonObject info = new JsonObject();
		for (Map.Entry<String, JsonElement> e : post.entrySet()) {
			if (!e.getKey().equals("reviews") && !e.getKey().equals("fabulous")) {
				info.add(e.getKey(), e.getValue());
			}
		}
		info.addProperty("fabulous_count", post.getAsJsonArray("fabulous").size());
		JsonObject data = new JsonObject();
		data.add(infoKey, info);
		data.add(reviewsKey, reversed(post.getAsJsonArray("reviews")));
		return ok(data);
	}

	private String addReview(JsonObject user, JsonArray posts, String id, String content, String missing) {
		JsonObject post = find(posts, "id", id);
		if (post == null) {
			return fail("001", missing);
		}
		if (content == null || content.trim().isEmpty()) {
			return fail("001", "评论内容不能为空");
		}
		post.getAsJsonArray("reviews").add(obj("nickname", s(user, "nickname"), "avatar", s(user, "avatar"),
				"content", content, "create_time", now()));
		return ok("评论成功");
	}

	private String addFabulous(JsonObject user, JsonArray posts, String id, String missing) {
		JsonObject post = find(posts, "id", id);
		if (post == null) {
			return fail("001", missing);
		}
		JsonArray likes = post.getAsJsonArray("fabulous");
		JsonPrimitive uid = new JsonPrimitive(s(user, "id"));
		if (likes.contains(uid)) {
			return fail("003", "您已经赞过了");
		}
		likes.add(uid);
		return ok("点赞成功");
	}

	// ---- home and goods ----

	private String upgrade(Map<String, String> p) {
		JsonObject version = db.getAsJsonObject("version");
		if (number(s(version, "version"), 0) > number(p.get("version_code"), 0)) {
			return ok(obj("version", s(version, "version"), "url", s(version, "url"), "comment", s(version, "comment")));
		}
		return ok("已是最新版本");
	}

	private String categories(String superId) {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("goodsCategories")) {
			JsonObject c = e.getAsJsonObject();
			if (s(c, "super_id").equals(superId)) {
				out.add(obj("id", s(c, "id"), "name", s(c, "name"), "img", s(c, "img")));
			}
		}
		return ok(out);
	}

	private String homeShow() {
		JsonObject home = db.getAsJsonObject("home");
		JsonObject data = new JsonObject();
		for (String group : new String[]{"newGoods", "hotGoods", "recommend"}) {
			JsonArray items = new JsonArray();
			for (JsonElement id : home.getAsJsonArray(group)) {
				JsonObject goods = find(arr("goods"), "id", id.getAsString());
				JsonObject o = new JsonObject();
				o.addProperty("goods_id", goods.get("id").getAsInt());
				o.addProperty("title", s(goods, "title"));
				o.addProperty("img", s(goods, "img"));
				o.addProperty("images", s(goods, "img"));
				o.addProperty("type", s(goods, "type"));
				o.addProperty("price", s(goods, "price"));
				items.add(o);
			}
			data.add(group, items);
		}
		data.add("guessYouLike", page(goodsRows(), 1, 10).getAsJsonArray("datas"));
		data.add("homeImg", home.getAsJsonArray("homeImg"));
		return ok(data);
	}

	private String guessYouLike(Map<String, String> p) {
		return ok(page(goodsRows(), number(p.get("pageNo"), 1), number(p.get("size"), 10)));
	}

	/** New goods, newest first, page pageNo (1-based) of pageSize rows. */
	private String newGoods(Map<String, String> p) {
		return ok(page(reversed(goodsRows()), number(p.get("pageNo"), 1), number(p.get("pageSize"), 10)));
	}

	private JsonArray goodsRows() {
		JsonArray out = new JsonArray();
		for (JsonElement e : arr("goods")) {
			JsonObject goods = e.getAsJsonObject();
			JsonObject o = new JsonObject();
			o.addProperty("id", goods.get("id").getAsInt());
			o.addProperty("title", s(goods, "title"));
			o.addProperty("img", s(goods, "img"));
			o.addProperty("price", s(goods, "price"));
			out.add(o);
		}
		return out;
	}

	// ---- addresses and orders ----

	/** The caller's addresses, default first. no is the 1-based position of the first row (0 = from the start). */
	private String addressList(JsonObject user, Map<String, String> p) {
		JsonArray mine = new JsonArray();
		JsonArray others = new JsonArray();
		for (JsonElement e : arr("addresses")) {
			JsonObject a = e.getAsJsonObject();
			if (s(a, "user_id").equals(s(user, "id"))) {
				JsonObject o = obj("id", s(a, "id"), "name", s(a, "name"), "mobile", s(a, "mobile"),
						"address", s(a, "address"), "status", s(a, "status"), "district_code", s(a, "district_code"));
				("默认".equals(s(a, "status")) ? mine : others).add(o);
			}
		}
		mine.addAll(others);
		int start = Math.max(number(p.get("no"), 1), 1) - 1;
		return ok(slice(mine, start, number(p.get("size"), 10)).getAsJsonArray("datas"));
	}

	private String setPreferred(JsonObject user, Map<String, String> p) {
		JsonObject chosen = ownAddress(user, p.get("address_id"));
		if (chosen == null) {
			return fail("001", "地址不存在");
		}
		for (JsonElement e : arr("addresses")) {
			JsonObject a = e.getAsJsonObject();
			if (s(a, "user_id").equals(s(user, "id"))) {
				a.addProperty("status", a == chosen ? "默认" : "普通");
			}
		}
		return ok("设置默认地址成功");
	}

	private String deleteAddress(JsonObject user, Map<String, String> p) {
		JsonObject a = ownAddress(user, p.get("address_id"));
		if (a == null) {
			return fail("001", "地址不存在");
		}
		JsonArray all = arr("addresses");
		all.remove(a);
		if ("默认".equals(s(a, "status"))) {
			for (JsonElement e : all) {
				if (s(e.getAsJsonObject(), "user_id").equals(s(user, "id"))) {
					e.getAsJsonObject().addProperty("status", "默认");
					break;
				}
			}
		}
		return ok("删除成功");
	}

	/** A new address of the caller; the first one becomes the default. */
	private String addAddress(JsonObject user, Map<String, String> p) {
		boolean first = true;
		for (JsonElement e : arr("addresses")) {
			first &= !s(e.getAsJsonObject(), "user_id").equals(s(user, "id"));
		}
		arr("addresses").add(obj("id", String.valueOf(nextId++), "user_id", s(user, "id"), "name", p.get("name"),
				"mobile", p.get("mobile"), "address", p.get("address"), "status", first ? "默认" : "普通",
				"district_code", ""));
		return ok("添加地址成功");
	}

	private String editAddress(JsonObject user, Map<String, String> p) {
		JsonObject a = ownAddress(user, p.get("address_id"));
		if (a == null) {
			return fail("001", "地址不存在");
		}
		for (String key : new String[]{"name", "mobile", "address"}) {
			a.addProperty(key, p.get(key));
		}
		return ok("修改地址成功");
	}

	private JsonObject ownAddress(JsonObject user, String id) {
		JsonObject a = find(arr("addresses"), "id", id);
		return a != null && s(a, "user_id").equals(s(user, "id")) ? a : null;
	}

	private String createOrder(JsonObject user, Map<String, String> p) {
		String ids = p.get("ids");
		if (ids == null || !ids.matches("\\d+(,\\d+)*")) {
			return fail("001", "请选择要结算的商品");
		}
		JsonObject order = obj("id", String.valueOf(nextId++), "user_id", s(user, "id"), "cart_ids", ids,
				"status", "待付款", "create_time", now());
		orders.add(order);
		return ok(s(order, "id"));
	}

	private String buyNow(JsonObject user, Map<String, String> p) {
		JsonObject goods = find(arr("goods"), "id", p.get("goods_id"));
		if (goods == null) {
			return fail("001", "商品不存在");
		}
		int count = number(p.get("count"), 0);
		if (count <= 0) {
			return fail("001", "购买数量不正确");
		}
		JsonObject order = obj("id", String.valueOf(nextId++), "user_id", s(user, "id"), "goods_id", s(goods, "id"),
				"speces", p.containsKey("speces") ? p.get("speces") : "", "status", "待付款", "create_time", now());
		order.addProperty("count", count);
		order.addProperty("goods_money", new BigDecimal(s(goods, "price")).multiply(new BigDecimal(count)).doubleValue());
		orders.add(order);
		return ok(s(order, "id"));
	}

	/**
	 * Fixes the order's address, freight, voucher and total, and gives it a pay code. The total is the
	 * total_money sent (goods after voucher plus freight, as the screens compute it); without it, the
	 * buy-now goods amount + freight - voucher.
	 */
	private String checkMoney(JsonObject user, Map<String, String> p) {
		JsonObject order = find(orders, "id", p.get("order_id"));
		if (order == null || !s(order, "user_id").equals(s(user, "id"))) {
			return fail("001", "订单不存在");
		}
		if (ownAddress(user, p.get("address_id")) == null) {
			return fail("001", "请选择收货地址");
		}
		BigDecimal freight = money(p.get("freight"));
		BigDecimal voucher = money(p.get("voucher_money"));
		BigDecimal total = money(p.get("total_money"));
		if (freight == null || voucher == null || total == null) {
			return fail("001", "订单金额不正确");
		}
		if (p.get("total_money") == null || p.get("total_money").trim().isEmpty()) {
			total = money(order.has("goods_money") ? order.get("goods_money").getAsString() : "0").add(freight).subtract(voucher);
		}
		if (total.signum() < 0) {
			return fail("001", "订单金额不正确");
		}
		total = total.setScale(2, RoundingMode.HALF_UP);
		String payCode = "PAY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s(order, "id");
		order.addProperty("address_id", p.get("address_id"));
		order.addProperty("remark", p.containsKey("remark") ? p.get("remark") : "");
		order.addProperty("freight", freight.toPlainString());
		order.addProperty("voucher_money", voucher.toPlainString());
		order.addProperty("total_money", total.doubleValue());
		order.addProperty("pay_code", payCode);
		JsonObject data = obj("pay_code", payCode);
		data.addProperty("total_money", total.doubleValue());
		return ok(data);
	}

	// ---- helpers ----

	private JsonArray arr(String key) {
		return db.getAsJsonArray(key);
	}

	private static JsonObject find(JsonArray list, String key, String value) {
		if (value == null) {
			return null;
		}
		for (JsonElement e : list) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}

	private static String s(JsonObject o, String key) {
		return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
	}

	private static JsonObject obj(String... keyValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keyValues.length; i += 2) {
			o.addProperty(keyValues[i], keyValues[i + 1]);
		}
		return o;
	}

	private static JsonArray reversed(JsonArray list) {
		JsonArray out = new JsonArray();
		for (int i = list.size() - 1; i >= 0; i--) {
			out.add(list.get(i));
		}
		return out;
	}

	/** {totalRecord, datas} for page pageNo (1-based) of the given size. */
	private static JsonObject page(JsonArray rows, int pageNo, int size) {
		size = size > 0 ? size : 10;
		return slice(rows, (Math.max(pageNo, 1) - 1) * size, size);
	}

	private static JsonObject slice(JsonArray rows, int start, int size) {
		JsonArray datas = new JsonArray();
		for (int i = start; i < rows.size() && i < start + size; i++) {
			datas.add(rows.get(i));
		}
		JsonObject o = new JsonObject();
		o.addProperty("totalRecord", rows.size());
		o.add("datas", datas);
		return o;
	}

	private static int number(String s, int fallback) {
		try {
			return s == null ? fallback : (int) Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private static BigDecimal money(String s) {
		try {
			return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String summary(String html) {
		String text = html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
		return text.length() > 40 ? text.substring(0, 40) + "…" : text;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private String ok(String message) {
		return reply("000", new JsonPrimitive(message));
	}

	private String ok(JsonElement data) {
		return reply("000", data);
	}

	private String fail(String code, String message) {
		return reply(code, new JsonPrimitive(message));
	}

	private String reply(String code, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.add("data", data);
		return gson.toJson(o);
	}

	/** A plain coloured picture standing in for a seeded image file. */
	private static byte[] picture(String name) {
		int w = 320;
		int h = 200;
		int hash = name.hashCode();
		int top = 0x505050 + (hash & 0x7f7f7f);
		int bottom = top & 0xbfbfbf;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++) {
			int rgb = y < h * 2 / 3 ? top : bottom;
			for (int x = 0; x < w; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
