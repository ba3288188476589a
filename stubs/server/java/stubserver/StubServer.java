/*
 * Replaces the vendor's servers (ms/member/employee/download/report.vendor.example, msgsvc.example,
 * cmdsvc.example, couponsvc.example) and the shop's PC behind the command service: answers the app's
 * requests from the data of stubs/server/seed.json, kept and changed in memory.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Each request is routed by its Host header with the port and the ".vendor.example" or ".example"
 * ending removed, together with the last path segment. It is logged and answered while holding
 * this object's lock. The merchant-side methods below take the same lock, so they never change db,
 * pushes or the other lists at the same time as a request.
 */
public class StubServer {

	/**
	 * The seed file is parsed with its field order kept. Handlers change these arrays in place, so
	 * changes last only as long as this object and never reach the seed file.
	 */
	public final JSONObject db;
	public final Map<String, String> captchas = new HashMap<>(); // 手机号 -> 验证码
	/**
	 * Filled by command and read by result. A stored report can be fetched any number of times by
	 * its ticket.
	 */
	private final Map<String, String> results = new HashMap<>(); // 单号 -> 报表JSON
	/**
	 * Entries are only ever appended here, never sent by this class; handing them on is up to the
	 * caller.
	 */
	public final List<JSONObject> pushes = new ArrayList<>(); // 待推送: clientId, mobile, body
	public final List<String> sms = new ArrayList<>();
	public final List<String> sentStates = new ArrayList<>(); // 回报已送达的推送单号
	/**
	 * A request is recorded before it is answered, so requests that end in 404 or fail are listed
	 * too. count searches these lines.
	 */
	public final List<String> requests = new ArrayList<>(); // "host/path {参数}"
	private final HttpServer http;
	private final File files;
	private final Random random = new Random();
	/**
	 * One counter shared by every prefix, so ticket numbers are not repeated within one run,
	 * whatever their prefix.
	 */
	private int seq;
	/**
	 * The number of exchanges still open; lastActivity is when any exchange last started or
	 * finished.
	 */
	private int busy;
	private long lastActivity;

	public StubServer(File seed, File files) throws IOException {
		db = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8),
				Feature.OrderedField);
		this.files = files;
		// Binding to port 0 lets the system pick a free port, which port() then reports; a backlog
		// of 0 means the system default.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// One context at "/" receives every path; answer does all the routing.
		http.createContext("/", this::exchange);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** 最近ms毫秒内没有请求进出 */
	public synchronized boolean quietFor(long ms) {
		// For example, with ms = 500 this is true only when no exchange is open and the last start
		// or finish was at least 500 ms ago.
		return busy == 0 && System.currentTimeMillis() - lastActivity >= ms;
	}

	public synchronized int count(String pathPart) {
		int n = 0;
		for (String r : requests) {
			// The match is a case-insensitive substring test on the whole "host/path {params}"
			// line, so the text can also match a parameter value.
			if (r.toLowerCase(Locale.ROOT).contains(pathPart.toLowerCase(Locale.ROOT))) {
				n++;
			}
		}
		return n;
	}

	public JSONObject shop() {
		return db.getJSONObject("shop");
	}

	public synchronized JSONObject member(String mobile) {
		return find("members", "mobile", mobile);
	}

	/**
	 * Returns the first entry whose key equals value, otherwise null. Each entry is expected to
	 * carry the key, because equals is called on getString's result.
	 */
	public synchronized JSONObject find(String list, String key, String value) {
		for (Object o : db.getJSONArray(list)) {
			if (((JSONObject) o).getString(key).equals(value)) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/**
	 * exchange calls this with +1 on entry and with -1 in its finally block, so busy returns to
	 * zero even when answering throws.
	 */
	private synchronized void mark(int d) {
		busy += d;
		lastActivity = System.currentTimeMillis();
	}

	private void exchange(HttpExchange ex) throws IOException {
		mark(1);
		try {
			String host = ex.getRequestHeaders().getFirst("Host");
			// For example, "MS.vendor.example:8080" becomes "ms.vendor.example"; answer then cuts
			// it down to "ms".
			host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = new LinkedHashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			// Body pairs are parsed after query pairs, so a key that appears in both ends with the
			// body's value.
			parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			Object reply;
			// The body is read before the lock is taken, so a slow upload does not hold up other
			// requests.
			synchronized (this) {
				requests.add(host + path + " " + p);
				reply = answer(host, path, p);
			}
			byte[] body = new byte[0];
			int status = 200;
			String type = "text/plain; charset=utf-8";
			// answer returns one of three kinds of value: an Integer is a bare status code with no
			// body, a File has its bytes sent, and anything else is sent as its toString text.
			if (reply instanceof Integer) {
				status = (Integer) reply;
			} else if (reply instanceof File) {
				body = Files.readAllBytes(((File) reply).toPath());
				String name = ((File) reply).getName();
				// The type is chosen by file extension: .png and .jpg get image types, and every
				// other file is labelled as an Android package.
				type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
						: "application/vnd.android.package-archive";
			} else {
				body = reply.toString().getBytes(StandardCharsets.UTF_8);
				if (path.endsWith(".html")) {
					type = "text/html; charset=utf-8";
				}
			}
			ex.getResponseHeaders().set("Content-Type", type);
			// A length of -1 tells HttpServer that no body follows; this happens for bare status
			// codes and for empty text.
			ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			ex.getResponseBody().write(body);
		} finally {
			ex.close();
			mark(-1);
		}
	}

	/**
	 * Splits the text on '&' and each pair at its first '='. A pair without '=' gets an empty
	 * value, so "a=1&b" gives a="1" and b="". Keys and values are URL-decoded, so '+' becomes a
	 * space.
	 */
	private static void parse(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			p.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	private Object answer(String host, String path, Map<String, String> p) {
		String lower = path.toLowerCase(Locale.ROOT);
		// The last path segment in lower case, for example "/MS/MemberAppLogin.aspx" gives
		// "memberapplogin.aspx".
		String name = lower.substring(lower.lastIndexOf('/') + 1);
		String service = host.replace(".vendor.example", "").replace(".example", "");
		if ("cmdsvc".equals(service)) {
			// For the command service, sending a command computes a report; every other path looks
			// up a stored result by its "ticket" parameter.
			return "mobilesendcommand.aspx".equals(name) ? command(p) : result(p.get("ticket"));
		}
		if (lower.startsWith("/memberinfo/")) { // 会员卡图片: /MemberInfo/店编号/卡号/entityCard.jpg
			String[] parts = path.split("/");
			// "/MemberInfo/SHOP/880001/entityCard.jpg" splits into five parts, with the shop code
			// at index 2 and the card number at index 3. Every match is answered with the same
			// entityCard.jpg file.
			JSONObject m = parts.length == 5 ? find("members", "entityCode", parts[3]) : null;
			return m != null && shopCode().equals(parts[2]) ? new File(files, "entityCard.jpg") : 404;
		}
		// A request that carries a different shopCode fails before routing; a request with no
		// shopCode goes through.
		if (p.containsKey("shopCode") && !shopCode().equals(p.get("shopCode"))) {
			return fail("店编号不存在");
		}
		JSONObject shop = shop();
		JSONObject m;
		switch (service + "/" + name) {
		case "ms/memberapplogin.aspx":
			m = member(p.get("moblie"));
			if (m == null) {
				return fail("该会员不存在");
			}
			if (!m.getString("password").equals(p.get("password"))) {
				return fail("密码错误");
			}
			// The stored clientId is replaced only by a non-empty value.
			if (!isEmpty(p.get("clientId"))) {
				m.put("clientId", p.get("clientId"));
			}
			return ok(obj("shopCode", shopCode(), "memberName", m.getString("memberName")));
		case "ms/getcaptcha.aspx":
			String mobile = p.get("mobile");
			if (mobile == null || !mobile.matches("\\d{11}")) {
				return fail("手机号不正确");
			}
			// Six digits padded with zeros, for example 4271 gives "004271". A new request
			// replaces the earlier code for that mobile, and the SMS text is only added to sms.
			String captcha = String.format("%06d", random.nextInt(1000000));
			captchas.put(mobile, captcha);
			sms.add("【美业】您的注册验证码是[" + captcha + "]，10分钟内有效。");
			return ok("验证码已发送，请注意查收");
		case "ms/newmemberappcoderegister.aspx":
			mobile = p.get("memberPhone");
			if (isEmpty(p.get("captcha")) || !p.get("captcha").equals(captchas.get(mobile))) {
				return fail("验证码不正确");
			}
			if (member(mobile) != null) {
				return fail("该手机号已注册");
			}
			// The captcha is removed only once registration succeeds, so a failed attempt can be
			// tried again with the same code.
			captchas.remove(mobile);
			JSONArray members = db.getJSONArray("members");
			// The codes come from the list size before the add: with two members already stored,
			// the new one gets "M100103" and "880003". The name uses the mobile's last four
			// digits.
			members.add(obj("mobile", mobile, "password", p.get("password"), "memberName",
					"会员" + mobile.substring(7), "memberCode", "M" + (100101 + members.size()),
					"entityCode", "" + (880001 + members.size()), "clientId", nonNull(p.get("clientId")),
					"points", "0", "cards", new JSONArray()));
			return ok("注册成功");
		case "ms/updatepassword.aspx":
			m = member(p.get("mobile"));
			if (m == null || !m.getString("password").equals(p.get("oldPassword"))) {
				return fail("原密码不正确");
			}
			m.put("password", p.get("newPassword"));
			return ok("修改成功");
		case "ms/getconplain.aspx":
			// This call reads "pagecode"/"pagesize", while the consult list reads
			// "pageCode"/"pageSize". A missing value makes parseInt throw.
			return ok(obj("conplainlist", page(mine("complaints", p.get("memberMobile")),
					p.get("pagecode"), p.get("pagesize"))));
		case "ms/saveconplain.aspx":
			if (member(p.get("memberMobile")) == null || isEmpty(p.get("contentes"))) {
				// Failure here is reported as status 0 inside a successful envelope, not through
				// fail.
				return ok(obj("status", 0));
			}
			JSONObject complaint = obj("memberMobile", p.get("memberMobile"), "contentes", p.get("contentes"),
					"dateTime", now("yyyy-MM-dd'T'HH:mm:ss"), "isComMeg", p.get("isComMeg"));
			db.getJSONArray("complaints").add(complaint);
			return ok(obj("status", 1, "conplainJson", complaint));
		case "ms/memberask.aspx":
			if (member(p.get("memberMobile")) == null) {
				return fail("会员不存在");
			}
			// The member is both the mobile and the sender, and the target is the shop code.
			// consult marks the message read because the member wrote it.
			JSONObject ask = consult(p.get("memberMobile"), p.get("memberMobile"), "咨询者",
					p.get("memberName"), p.get("content"), "", shopCode());
			return ok(obj("id", ask.getString("id")));
		case "ms/selectconsultationbymobile.aspx":
			return ok(obj("afferentId", p.get("id"), "consultationList",
					page(mine("consults", p.get("mobile")), p.get("pageCode"), p.get("pageSize"))));
		case "ms/updateconsulationreadstate.aspx":
			int read = 0;
			for (JSONObject c : mine("consults", p.get("receiveMobile"))) {
				// Only unread messages not sent as "咨询者", which are the shop's replies, are
				// marked. With two unread replies this returns "2", and a repeated call returns
				// "0".
				if (!"咨询者".equals(c.getString("senderName")) && !c.getBooleanValue("read")) {
					c.put("read", true);
					read++;
				}
			}
			return ok("" + read);
		case "ms/newsavesatisfaction.aspx":
			JSONObject survey = find("surveys", "ticketCode", nonNull(p.get("ticketCode")));
			if (survey == null) {
				return fail("未找到该满意度调查");
			}
			String time = now("yyyy-MM-dd'T'HH:mm:ss");
			// A second answer to the same survey overwrites the first one.
			survey.fluentPut("satisfactionLevel", p.get("satisfaction")).fluentPut("reason", p.get("contents"))
					.put("answerTime", time);
			return ok(obj("ticketCode", survey.get("ticketCode"), "satisfactionLevel",
					survey.getIntValue("satisfactionLevel"), "reason", p.get("contents"), "dateTime", time));
		case "member/selectmerchantactivity.aspx":
			return ok(obj("merchant", obj("shopName", shop.get("shopName"), "merchantPhoto",
					shop.get("merchantPhoto"), "servicePhone", shop.get("servicePhone"), "reservationPhone",
					shop.get("reservationPhone"), "shopCode", shopCode()), "promotionList", db.get("promotions")));
		case "member/selectmerchaninfo.aspx":
			return ok(obj("name", shop.get("shopName"), "shopCode", shopCode(), "introduce",
					shop.get("introduce"), "photo", shop.get("introducePhoto")));
		case "member/selectcosmetologist.aspx":
			// Staff mobiles are left out of the list sent back, but the employee lookup below
			// still matches on them in db.
			return ok(obj("consmetologistList", strip(db.getJSONArray("staff"), "mobile")));
		case "member/selectunitinfo.aspx":
			return ok(obj("appUnitInfoList", db.get("projects")));
		case "member/selectcontactway.aspx":
			return ok(obj("address", shop.get("address"), "phoneNumber", shop.get("phone"), "imagePath",
					shop.get("mapPhoto")));
		case "member/getmembercodebymobile.aspx":
			m = member(p.get("mobile"));
			return m == null ? fail("未找到会员信息") : ok(obj("entityCode", m.get("entityCode"),
					"memberCode", m.get("memberCode"), "memberName", m.get("memberName")));
		case "member/getshopinfo.aspx":
			return ok(obj("shopCode", shopCode(), "shopName", shop.get("shopName"), "address",
					shop.get("address"), "phone", shop.get("phone")));
		case "employee/getemployeebymobile.aspx": // 手机号为空时是商家本身
			// An empty mobile stands for the shop itself, whose name and phone fill the staff
			// fields. A non-empty mobile that is unknown fails.
			JSONObject staff = isEmpty(p.get("mobile")) ? null : find("staff", "mobile", p.get("mobile"));
			if (staff == null && !isEmpty(p.get("mobile"))) {
				return fail("未找到该员工");
			}
			return ok(obj("shopCode", shopCode(), "shopName", shop.get("shopName"), "employeeName",
					staff == null ? shop.get("shopName") : staff.get("name"), "mobile",
					staff == null ? shop.get("phone") : staff.get("mobile")));
		case "employee/getmobilephototype.aspx":
			return ok(db.getJSONArray("photoTypes"));
		case "employee/getmemberphotolist.aspx":
			JSONArray photos = new JSONArray();
			List<String> wanted = new ArrayList<>(Arrays.asList(nonNull(p.get("photoType")).split(";")));
			// An empty parameter splits to [""]; removing "" leaves no wanted types, so every
			// shown photo matches.
			wanted.remove("");
			for (Object o : db.getJSONArray("photos")) {
				JSONObject photo = (JSONObject) o;
				// When memberMobile is given, all of that member's photos are returned, whatever
				// their show flag or type. Otherwise only shown photos whose types include every
				// wanted type are returned.
				if (p.containsKey("memberMobile") ? photo.getString("mobile").equals(p.get("memberMobile"))
						: photo.getBooleanValue("show")
								&& Arrays.asList(photo.getString("photoType").split(";")).containsAll(wanted)) {
					photos.add(photo);
				}
			}
			return ok(strip(photos, "mobile", "show"));
		case "download/vendor.membermanager.txt":
			// The update record is returned as raw JSON, not wrapped by ok.
			return db.getJSONObject("update").toJSONString();
		case "report/connecttest.html":
			// When connectTest is false, the reply is a bare 503 with no body.
			return db.getBooleanValue("connectTest") ? "OK" : 503;
		case "msgsvc/updatememberclientid.aspx":
			m = member(p.get("mobile"));
			if (m == null) {
				return fail("会员不存在");
			}
			m.put("clientId", nonNull(p.get("clientId")));
			return ok("更新成功");
		case "msgsvc/updatemessagesendstate.aspx":
			// Every code is recorded without any check, and the reply is always "1".
			sentStates.add(p.get("code"));
			return ok("1");
		case "couponsvc/getcouponinfolist.aspx":
			return ok(strip(new JSONArray(new ArrayList<Object>(mine("coupons", p.get("mobile")))), "mobile"));
		default:
			// Falls back first to the pages entry keyed by the lower-case name, then to a file in
			// files named by the last segment in its original case, and otherwise to 404.
			String page = db.getJSONObject("pages").getString(name);
			if (page != null) {
				return page;
			}
			File file = new File(files, path.substring(path.lastIndexOf('/') + 1));
			return file.isFile() ? file : 404;
		}
	}

	/** 门店电脑计算报表: 存下结果, 推送单号给会员 */
	private String command(Map<String, String> p) {
		String report = nonNull(p.get("reportName"));
		// While shopOnline is false, every command fails before its parameter is read.
		if (!db.getBooleanValue("shopOnline")) {
			return "result=false;reason=门店电脑未连线;content=" + report;
		}
		Map<String, String> a = new HashMap<>();
		// The parameter has the form "{mobile=X;consumptiontype=全部}": the outer braces are
		// stripped and ';' becomes '&', so parse yields mobile and consumptiontype.
		parse(nonNull(p.get("parameter")).replaceAll("^\\{|\\}$", "").replace(';', '&'), a);
		JSONObject m = member(a.get("mobile"));
		if (m == null || !shopCode().equals(p.get("shopCode"))) {
			return "result=false;reason=未找到会员;content=" + report;
		}
		String data;
		int type;
		// The report name is matched by substring in this order, and the first match wins: 余额
		// gives 102, 积分 gives 114 and 消费 gives 101.
		if (report.contains("余额")) {
			type = 102;
			data = m.getJSONArray("cards").toJSONString();
		} else if (report.contains("积分")) {
			type = 114;
			data = obj("integral", m.getString("points")).toJSONString();
		} else if (report.contains("消费")) {
			type = 101;
			JSONArray rows = new JSONArray();
			String kind = a.get("consumptiontype");
			for (JSONObject c : mine("consumption", m.getString("mobile"))) {
				// Dates are compared as their first ten characters, so "yyyy-MM-dd" strings sort
				// by date. Both bounds are inclusive, and a missing bound leaves that side open.
				String day = c.getString("date").substring(0, 10);
				if ((a.get("startTime") == null || day.compareTo(a.get("startTime")) >= 0)
						&& (a.get("endTime") == null || day.compareTo(a.get("endTime")) <= 0)
						&& (kind == null || "全部".equals(kind) || kind.equals(c.getString("consumptionType")))) {
					// A copy is changed so that the stored consumption record keeps its mobile and
					// gains no name fields.
					JSONObject row = (JSONObject) c.clone();
					row.remove("mobile");
					row.put("memberName", m.get("memberName"));
					row.put("membercode", m.get("memberCode"));
					rows.add(row);
				}
			}
			data = rows.toJSONString();
		} else {
			return "result=false;reason=不支持的报表;content=" + report;
		}
		String ticket = next("R");
		results.put(ticket, data);
		// The ticket is pushed as both ticket and message; the app then fetches the data through
		// result.
		queue(m, type, ticket, ticket, null, null);
		return "result=true;reason=;content=" + ticket;
	}

	private String result(String ticket) {
		String data = ticket == null ? null : results.get(ticket);
		// A missing or unknown ticket gives false with empty content.
		return data == null ? "result=false;reason=未找到查询结果;content=" : "result=true;reason=;content=" + data;
	}

	// 以下为商家一方的动作, 供测试驱动

	/** 商家回复在线咨询, 推送类型40 */
	public synchronized JSONObject replyConsult(String mobile, String text) {
		// The first staff entry is always named as the person replying, so staff must not be
		// empty. The shop is the sender and the member is the target.
		JSONObject staff = db.getJSONArray("staff").getJSONObject(0);
		JSONObject c = consult(mobile, shopCode(), shop().getString("shopName"), staff.getString("name"), text,
				shopCode(), mobile);
		// The reply stays unread until updateconsulationreadstate marks it; the pushed copy leaves
		// the flag out.
		c.put("read", false);
		JSONObject data = (JSONObject) c.clone();
		data.remove("read");
		// The member must exist, because queue reads its clientId and mobile.
		queue(member(mobile), 40, c.getString("code"), text, data.toJSONString(), null);
		return c;
	}

	/** 商家发放优惠券, 推送类型50 */
	public synchronized JSONObject sendCoupon(String mobile, String name, String price) {
		Calendar end = Calendar.getInstance();
		// The coupon runs from today until thirty days later.
		end.add(Calendar.DAY_OF_MONTH, 30);
		JSONObject coupon = obj("mobile", mobile, "couponName", name, "couponTicket", next("YH"), "price", price,
				"efficaciousStartTime", now("yyyy-MM-dd"), "efficaciousEndTime",
				new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime()), "introduce",
				"到店消费时出示本券。", "message", "您收到一张" + name, "state", "0", "stateChangedDate", "",
				"useMemberName", "");
		db.getJSONArray("coupons").add(coupon);
		JSONObject data = (JSONObject) coupon.clone();
		data.remove("mobile");
		queue(member(mobile), 50, coupon.getString("couponTicket"), coupon.getString("message"),
				data.toJSONString(), null);
		return coupon;
	}

	/** 商家发送消息, 推送类型10; 返回单号 */
	public synchronized String sendMessage(String mobile, String text) {
		String ticket = next("XX");
		queue(member(mobile), 10, ticket, text, shop().getString("shopName"), null);
		return ticket;
	}

	/** 商家就一笔消费发起满意度调查, 推送类型20; 单号是消费单号 */
	public synchronized JSONObject sendSurvey(String mobile, String consumcode) {
		// The consumption code must exist, because c is read without a null check. The survey and
		// the push both use that code as their ticket.
		JSONObject c = find("consumption", "consumcode", consumcode);
		JSONObject survey = obj("ticketCode", consumcode, "code", next("MY"), "mobile", mobile, "message",
				"请您对" + c.getString("date").substring(0, 10) + "的" + c.getString("consumptionName") + "服务进行评价",
				"dateTime", now("yyyy-MM-dd HH:mm:ss"));
		db.getJSONArray("surveys").add(survey);
		queue(member(mobile), 20, consumcode, survey.getString("message"), c.getString("consumptionName"),
				survey.getString("code"));
		return survey;
	}

	private void queue(JSONObject m, int type, String ticket, String message, String data, String code) {
		JSONObject body = obj("type", type, "ticketCode", ticket, "message", message, "dateTime",
				now("yyyy-MM-dd HH:mm:ss"), "data", data, "code", code);
		// Body fields come out in the order given to obj. clientId is whatever was last stored,
		// which may be an empty string.
		pushes.add(obj("clientId", m.getString("clientId"), "mobile", m.getString("mobile"), "body", body));
	}

	private JSONObject consult(String mobile, String sender, String senderName, String person, String content,
			String senderShop, String target) {
		// The new id is one above the highest id present, read as a number: stored ids "3" and "7"
		// give "8".
		int id = 0;
		for (Object o : db.getJSONArray("consults")) {
			id = Math.max(id, ((JSONObject) o).getIntValue("id"));
		}
		JSONObject c = obj("id", "" + (id + 1), "memberMobile", mobile, "sender", sender, "senderName", senderName,
				"senderPersonName", person, "content", content, "addDate", now("yyyy-MM-dd HH:mm:ss"), "senderShop",
				senderShop, "target", target, "targetShop", shopCode(), "code", next("ZX"), "read", true);
		db.getJSONArray("consults").add(c);
		return c;
	}

	/** 会员的记录, 按时间先后 */
	private List<JSONObject> mine(String list, String mobile) {
		List<JSONObject> out = new ArrayList<>();
		for (Object o : db.getJSONArray(list)) {
			JSONObject r = (JSONObject) o;
			// Each record is matched on memberMobile if it has one, otherwise on mobile. The
			// output keeps the list's order, which is the order records were added.
			if (r.getString(r.containsKey("memberMobile") ? "memberMobile" : "mobile").equals(mobile)) {
				out.add(r);
			}
		}
		return out;
	}

	/** 第n页从最新往前数, 页内按时间先后 */
	private static List<JSONObject> page(List<JSONObject> all, String pageCode, String pageSize) {
		int n = Integer.parseInt(pageCode), size = Integer.parseInt(pageSize);
		// For example, with 7 records and a size of 3: page 1 covers indexes 4 to 6, page 2 covers
		// 1 to 3, page 3 covers only 0, and page 4 is empty. The result is a subList view of all.
		int to = Math.max(0, all.size() - (n - 1) * size);
		return all.subList(Math.max(0, to - size), to);
	}

	private static JSONArray strip(JSONArray list, String... keys) {
		JSONArray out = new JSONArray();
		for (Object o : list) {
			// Keys are removed from copies, so the records in db keep them.
			JSONObject r = (JSONObject) ((JSONObject) o).clone();
			for (String k : keys) {
				r.remove(k);
			}
			out.add(r);
		}
		return out;
	}

	private String shopCode() {
		return shop().getString("shopCode");
	}

	private synchronized String next(String prefix) {
		// For example, the fifth ticket of a run is the prefix, then the date as yyyyMMdd, then
		// "0005". After 9999 the number grows to five digits.
		return prefix + now("yyyyMMdd") + String.format("%04d", ++seq);
	}

	private static String now(String pattern) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Arguments alternate between key and value. JSONObject(true) keeps insertion order, so the
	 * reply fields appear as listed.
	 */
	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	private static String ok(Object content) {
		// A non-String content is serialised into a nested JSON string: ok(obj("id", "5")) puts
		// the text {"id":"5"} in content, so the app parses it twice.
		return obj("resultCode", 1, "version", 1, "content",
				content instanceof String ? content : JSON.toJSONString(content), "reason", "").toJSONString();
	}

	private static String fail(String reason) {
		// A failure has resultCode -1 and empty content, and gives the message in reason.
		return obj("resultCode", -1, "version", 1, "content", "", "reason", reason).toJSONString();
	}
}
