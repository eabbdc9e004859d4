// Stand-in for the app's backend: in-memory state and the endpoints the app calls (see notes/network.md).
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    static final int TOKEN_INVALID = 10110, BAD = 400, WRONG_LOGIN = 401, NOT_FOUND = 404, CONFLICT = 409,
            NEW_USER = 105, NO_MORE = 101, NO_VISITORS = 103, PROFILE_INCOMPLETE = 10112, REFUSED = 10211, VIP_ONLY = 20201,
            FACE_CHECK = 30217, NOT_PAID = 402, HOT_CHAT = 10220, FEE_DUE = 20202, PAY_FEE = 20200, CARDS_FEE = 20203,
            CARDS_VIP = 20204, VIDEO_DUE = 30212, MANUAL_ID_DUE = 30215, ID_DUE = 30216;
    static final int PAGE = 10, BLOCK_PAGE = 30, FREE_MESSAGES_PER_DAY = 5, HOT_LIKES = 3, GREET_COUNT = 5;
    static final long CODE_TTL = 10 * 60 * 1000L;
    static final String[] TEMPLATES = {
            "Hi, nice to meet you here!", "Hello! Your profile caught my eye.", "Hey, how is your day going?",
            "Hi there, would you like to chat?", "Hello, I think we have a lot in common.", "Hi! What do you like to do on weekends?"};
    // the customer-service WeChat accounts; each user is served by one of them (index/notify "wechat")
    static final String[] SERVICE_WECHAT = {"sylatix_care01", "sylatix_care02", "sylatix_care03"};
    // product_id -> sku, order_type, price, months of VIP (0 = certification fee)
    static final Object[][] PRODUCTS = {
            {"1", "certification_fee_new", 0, 25.00, 0}, {"2", "one_month_vip", 1, 46.99, 1},
            {"3", "six_months_vip", 1, 119.99, 6}, {"4", "twelve_month_vip", 1, 149.99, 12}};

    static final class Code { String code, type; long time; }
    static final class Like { long seq, from, to; String time; }
    static final class Visit { long seq, from, to; String time; }
    static final class Block { long id, from, to; String time; }
    static final class Order {
        String order_num, product_id, pay_type, status = "unpaid", google_token = "", google_order_id = "", addtime, paytime = "";
        long userid; int order_type; double amount;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Set<String> verifiedMails = new HashSet<>();
    final Map<String, String> verifiedMobiles = new HashMap<>();
    final List<Like> likes = new ArrayList<>();
    final List<Visit> visits = new ArrayList<>();
    final List<Block> blocks = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, String> googlePurchases = new HashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>(),
            greetings = new ArrayList<>(), messages = new ArrayList<>();
    final Random random = new Random();
    long nextUser = 10001, seq = 1;

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 200, "msg", msg, "data", data);
    }

    static Map<String, Object> err(int code, String msg) {
        return m("code", code, "msg", msg, "data", null);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    static int i(Map<String, String> p, String k, int def) {
        try {
            return (int) Double.parseDouble(s(p, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long l(Map<String, String> p, String k, long def) {
        try {
            return Long.parseLong(s(p, k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // "a-b" contains v; an empty or malformed range contains everything
    static boolean inRange(String range, int v) {
        String[] r = range.replace("cm", "").split("-");
        try {
            return r.length != 2 || (v >= Integer.parseInt(r[0].trim()) && v <= Integer.parseInt(r[1].trim()));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- lookups

    User byMail(String mail) {
        for (User u : users.values()) if (!u.deleted && u.email != null && u.email.equalsIgnoreCase(mail)) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) if (!u.deleted && mobile.equals(u.mobile)) return u;
        return null;
    }

    User byIm(String im) {
        for (User u : users.values()) if (!u.deleted && u.im_name.equals(im)) return u;
        return null;
    }

    User byId(long id) {
        User u = users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User account(String a) {
        if (a == null) return null;
        User u = a.contains("@") ? byMail(a) : byMobile(a);
        if (u == null) u = byIm(a);
        if (u == null) try {
            u = users.get(Long.parseLong(a));
        } catch (NumberFormatException ignored) {
        }
        return u;
    }

    boolean hidden(User a, User b) {
        for (Block k : blocks)
            if ((k.from == a.userid && k.to == b.userid) || (k.from == b.userid && k.to == a.userid)) return true;
        return false;
    }

    List<User> others(User me) {
        List<User> r = new ArrayList<>();
        for (User u : users.values()) if (!u.deleted && u != me && !hidden(me, u)) r.add(u);
        return r;
    }

    List<User> candidates(User me) {
        List<User> r = others(me);
        if (me.sex == 1 || me.sex == 2) r.removeIf(u -> u.sex == me.sex);
        return r;
    }

    boolean liked(User from, User to) {
        for (Like k : likes) if (k.from == from.userid && k.to == to.userid) return true;
        return false;
    }

    int likesOf(User u) {
        int n = 0;
        for (Like k : likes) if (k.to == u.userid && byId(k.from) != null) n++;
        return n;
    }

    // the viewer's partner conditions; unset conditions match everyone
    boolean fits(User me, User u) {
        if (!inRange(me.selectionText("age"), u.age())) return false;
        if (!inRange(me.selectionText("hight"), u.height)) return false;
        String income = me.selectionText("income");
        if (!income.isEmpty() && num(u.income) < num(income)) return false;
        String edu = me.selectionText("education");
        if (!edu.isEmpty() && num(u.education) < num(edu)) return false;
        int marital = (Integer) me.mate.get("marital");
        return marital <= 0 || u.marital == marital;
    }

    // ---------------------------------------------------------------- shapes

    Map<String, Object> item(User u, User viewer) {
        List<String> photos = u.approvedThumbs();
        return m("userid", u.userid, "im_name", u.im_name, "username", u.username, "face", u.face, "age", u.age(),
                "sex", u.sex, "height", u.height, "weight", u.weight, "income", u.income, "country", u.country,
                "address", u.address, "constell", u.constell(), "job", u.job, "education", (int) num(u.education),
                "household", u.household, "marry_time", u.marry_time, "marital", u.marital, "is_child", u.is_child,
                "is_drink", u.is_drink, "is_smoke", u.is_smoke, "faith", u.faith, "description", u.description,
                "hot", likesOf(u) >= HOT_LIKES ? 1 : 0, "like", viewer != null && liked(viewer, u) ? 1 : 0,
                "is_member", u.member(System.currentTimeMillis()), "is_auth", u.is_auth, "is_video", u.is_video,
                "is_academic", u.is_academic, "is_face", u.is_face, "score", u.score(), "photonum", photos.size(),
                "photo", photos, "thumb", photos.isEmpty() ? u.face : photos.get(0), "addtime", u.regtime,
                "sortId", u.userid, "type", 0, "blackid", 0);
    }

    Map<String, Object> session(User u, String token) {
        Map<String, Object> r = item(u, u);
        r.put("token", token);
        r.put("im_pwd", u.im_pwd);
        r.put("email", u.email);
        r.put("mobile", u.mobile);
        r.put("status", 1);
        r.put("is_block", 0);
        r.put("faceverify", u.faceverify);
        r.put("wechat", SERVICE_WECHAT[(int) (u.userid % SERVICE_WECHAT.length)]);
        r.put("is_hi", today().equals(u.hiDay) ? 1 : 0);
        String end = u.vipEnd > System.currentTimeMillis() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipEnd)) : "";
        r.put("edit_time", end);
        r.put("end_time", end);
        return r;
    }

    Map<String, Object> detail(User u, User viewer) {
        boolean self = u == viewer;
        long t = System.currentTimeMillis();
        Map<String, Object> basic = m("userid", u.userid, "username", u.username, "face", u.face, "im_name", u.im_name,
                "age", u.age(), "sex", u.sex, "height", u.height, "weight", u.weight, "income", u.income,
                "constell", u.constell(), "education", u.education, "marry_time", u.marry_time, "marital", u.marital,
                "faith", u.faith, "is_child", u.is_child, "is_drink", u.is_drink, "is_smoke", u.is_smoke,
                "country", u.country, "address", u.address, "household", u.household, "job", u.job,
                "birthday", self ? u.birthday : "", "description", u.description, "score", u.score(), "famous", 0,
                "imageUrl", u.face, "is_member", u.member(t), "is_auth", u.is_auth, "is_video", u.is_video,
                "is_academic", u.is_academic, "is_face", u.is_face);
        String num = u.authNum, name = u.authName;
        if (!self && num.length() > 5) num = num.substring(0, 3) + "*".repeat(num.length() - 5) + num.substring(num.length() - 2);
        if (!self && name.length() > 1) name = name.charAt(0) + "*".repeat(name.length() - 1);
        String video = self || (u.videoShown && u.videoOk()) ? u.videoUrl : "";
        Map<String, Object> auth = m("authnid", (int) u.userid, "userid", (int) u.userid, "status", u.is_auth,
                "auth_num", num, "auth_face", self ? u.authFace : "", "name", name, "video", video, "signing", 0,
                "nation", 0, "type", u.authType);
        List<Map<String, Object>> photos = new ArrayList<>();
        for (User.Photo p : u.photos) if (self || p.status == 1) photos.add(p.map());
        return m("is_love", !self && liked(viewer, u) ? 1 : 0, "hot", likesOf(u) >= HOT_LIKES ? 1 : 0, "basic", basic,
                "selection", u.selection(), "auth", auth,
                "academic", m("country", u.country, "school", u.school, "education", u.academicEducation),
                "photo", photos, "video_url", video,
                "user", m("is_member", u.member(t), "is_auth", u.is_auth, "is_face", u.is_face, "is_video", u.is_video,
                        "is_academic", u.is_academic, "faceverify", u.faceverify));
    }

    // ---------------------------------------------------------------- codes and sessions

    String sendCode(String account, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Code c = new Code();
        c.code = code;
        c.type = type;
        c.time = System.currentTimeMillis();
        codes.put(account.toLowerCase() + "|" + type, c);
        lastCodes.put(account.toLowerCase(), code);
        return code;
    }

    boolean takeCode(String account, String type, String code) {
        String key = account.toLowerCase() + "|" + type;
        Code c = codes.get(key);
        if (c == null || code.isEmpty() || !c.code.equals(code) || System.currentTimeMillis() - c.time > CODE_TTL) return false;
        codes.remove(key);
        return true;
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userid);
        return token;
    }

    User newUser() {
        User u = new User(nextUser++, Long.toHexString(random.nextLong()));
        u.regtime = now();
        users.put(u.userid, u);
        return u;
    }

    // ---------------------------------------------------------------- dispatch

    Map<String, Object> handle(String path, Map<String, String> p, String token, String base) {
        switch (path) {
            case "sms/verify-code": return smsCode(p);
            case "basic/sendemail": return mailCode(p);
            case "register/user/login-by-sms": return loginBySms(p, true);
            case "verify/user/verify-by-mobile": return loginBySms(p, false);
            case "register/user/login-by-mail": return loginByMail(p);
            case "verify/user/verify-by-mail": return verifyMail(p);
            case "register/user/reset-password-by-mail": return resetPassword(s(p, "mail"), "reset-password-by-mail", p);
            case "register/user/reset-password-by-mobile": return resetPassword(s(p, "mobile"), "reset_password", p);
            case "register/my/detail-mail-register": return register(p);
            default:
        }
        Long id = token == null ? null : tokens.get(token);
        User me = id == null ? null : byId(id);
        if (me == null) {
            if (!KNOWN.contains(path)) return null;
            return err(TOKEN_INVALID, "Your login has expired, please log in again");
        }
        switch (path) {
            case "index/notify": return notify(me, token);
            case "my/user_index": return ok("ok", session(me, token));
            case "my/user_change_auth": return changeAuth(me, p, token);
            case "user/information": return ok("ok", detail(me, me));
            case "user/touser_index": return touser(me, p);
            case "user/im-name": return imName(me, p);
            case "user/love": return love(me, p);
            case "index/is-chat": return isChat(me, p, token);
            case "index/chat": return chat(me, p);
            case "user/you-have-no-right": return canSendImage(me, p);
            case "hi/template": return template(me);
            case "hi/new-temp": return templates(me);
            case "hi/send-message": return sayHi(me, p);
            case "index/hi_close": me.hiDay = today(); return ok("ok", null);
            case "hi/love-me-list": return likeList(me, p, true);
            case "hi/my-love-list": return likeList(me, p, false);
            case "indexv2/recommendv2": return topStrip(me);
            case "user/visitor-lists-v2": return visitors(me, p);
            case "indexv2/shouyev2": return home(me, p, false);
            case "indexv2/member": return home(me, p, true);
            case "photo/get-photo-all": return find(me, p);
            case "search/search": return search(me, p);
            case "my/user_register_edit": return editBasic(me, p);
            case "my/mate-edit": return editMate(me, p);
            case "my/description": return editDescription(me, p);
            case "photo/photo-lists": return photoList(me);
            case "photo/photo-add": return photoAdd(me, p);
            case "photo/photo-del": return photoDel(me, p);
            case "blocks/blocks-add": return blockAdd(me, p);
            case "blocks/blocks-lists": return blockList(me, p);
            case "blocks/blocks-del": return blockDel(me, p);
            case "content/tip": return report(me, p);
            case "contentv2/report": return feedback(me, p);
            case "my/xueli": return education(me, p);
            case "my/shiming": return identityManual(me, p, 3, s(p, "auth_face"));
            case "my/add-abroadinfo": return identityManual(me, p, 2, s(p, "auth_face"));
            case "my/add-baidu-auth": return identityCard(me, p);
            case "my/add-mobile": return bindMobile(me, p);
            case "my/video": return video(me, p);
            case "app/love-count": return loveCount();
            case "vip/ren": return ok("ok", product("1"));
            case "order/add-order": return addOrder(me, p, base);
            case "order/check-google-sylatix": return checkGoogle(me, p, null);
            case "order/check-paymentwall": return checkPaymentwall(me);
            case "pay/googlev3-check": return checkGoogle(me, p, s(p, "order_num"));
            case "user/logout": return logout(me, p);
            default: return null;
        }
    }

    static final Set<String> KNOWN = new HashSet<>(Arrays.asList("index/notify", "my/user_index", "my/user_change_auth",
            "user/information", "user/touser_index", "user/im-name", "user/love", "index/is-chat", "index/chat",
            "user/you-have-no-right", "hi/template", "hi/new-temp", "hi/send-message", "index/hi_close", "hi/love-me-list",
            "hi/my-love-list", "indexv2/recommendv2", "user/visitor-lists-v2", "indexv2/shouyev2", "indexv2/member",
            "photo/get-photo-all", "search/search", "my/user_register_edit", "my/mate-edit", "my/description",
            "photo/photo-lists", "photo/photo-add", "photo/photo-del", "blocks/blocks-add", "blocks/blocks-lists",
            "blocks/blocks-del", "content/tip", "contentv2/report", "my/xueli", "my/shiming", "my/add-abroadinfo",
            "my/add-baidu-auth", "my/add-mobile", "my/video", "app/love-count", "vip/ren", "order/add-order",
            "order/check-google-sylatix", "order/check-paymentwall", "pay/googlev3-check", "user/logout"));

    // ---------------------------------------------------------------- login and registration

    Map<String, Object> smsCode(Map<String, String> p) {
        String mobile = s(p, "mobile"), type = s(p, "code_type");
        if (!mobile.matches("\\d{5,15}")) return err(BAD, "Please enter a valid phone number");
        if (type.equals("reset_password") && byMobile(mobile) == null) return err(NOT_FOUND, "This phone number is not registered");
        if (type.equals("binding") && byMobile(mobile) != null) return err(CONFLICT, "This phone number is already bound");
        sendCode(mobile, type);
        return ok("The verification code has been sent", null);
    }

    Map<String, Object> mailCode(Map<String, String> p) {
        String mail = s(p, "email"), type = s(p, "code_type");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(BAD, "Please enter a valid e-mail address");
        if (type.equals("register") && byMail(mail) != null) return err(CONFLICT, "This e-mail is already registered");
        if (type.equals("reset-password-by-mail") && byMail(mail) == null) return err(NOT_FOUND, "This e-mail is not registered");
        sendCode(mail, type);
        return ok("The verification code has been sent to your e-mail", null);
    }

    Map<String, Object> loginBySms(Map<String, String> p, boolean login) {
        String mobile = s(p, "mobile");
        if (!takeCode(mobile, s(p, "code_type"), s(p, "verify_code"))) return err(BAD, "Wrong or expired verification code");
        User u = byMobile(mobile);
        if (u != null) {
            if (!login) return err(CONFLICT, "This phone number is already registered");
            return signIn(u);
        }
        verifiedMobiles.put(s(p, "__deviceid"), mobile);
        return login ? err(NEW_USER, "Please complete your profile") : ok("Verified", null);
    }

    Map<String, Object> loginByMail(Map<String, String> p) {
        User u = byMail(s(p, "email"));
        if (u == null || u.password == null || !u.password.equals(s(p, "password")))
            return err(WRONG_LOGIN, "Wrong e-mail or password");
        return signIn(u);
    }

    // an account flagged for a face re-check gets its token only for my/user_change_auth, the live photo
    Map<String, Object> signIn(User u) {
        String token = login(u);
        if (u.faceRecheck) return m("code", FACE_CHECK, "msg", "Please verify your face with a live photo", "data", m("token", token));
        return ok("Login successful", session(u, token));
    }

    Map<String, Object> verifyMail(Map<String, String> p) {
        String mail = s(p, "email");
        if (byMail(mail) != null) return err(CONFLICT, "This e-mail is already registered");
        if (!takeCode(mail, "register", s(p, "verify_code"))) return err(BAD, "Wrong or expired verification code");
        if (s(p, "password").isEmpty()) return err(BAD, "Please enter a password");
        verifiedMails.add(mail.toLowerCase());
        return ok("Verified", null);
    }

    Map<String, Object> resetPassword(String account, String type, Map<String, String> p) {
        User u = account.contains("@") ? byMail(account) : byMobile(account);
        if (u == null) return err(NOT_FOUND, "Account not found");
        if (!takeCode(account, type, s(p, "yzm"))) return err(BAD, "Wrong or expired verification code");
        if (s(p, "password").isEmpty()) return err(BAD, "Please enter a password");
        u.password = s(p, "password");
        return ok("Your password has been reset", null);
    }

    Map<String, Object> register(Map<String, String> p) {
        String mail = s(p, "email"), mobile = null;
        if (!mail.isEmpty()) {
            if (byMail(mail) != null) return err(CONFLICT, "This e-mail is already registered");
            if (!verifiedMails.contains(mail.toLowerCase())) return err(BAD, "Please verify your e-mail first");
        } else {
            mobile = verifiedMobiles.get(s(p, "__deviceid"));
            if (mobile == null) return err(BAD, "Please verify your phone number first");
            if (byMobile(mobile) != null) return err(CONFLICT, "This phone number is already registered");
        }
        int sex = i(p, "sex", 0);
        if (s(p, "username").isEmpty() || s(p, "face").isEmpty() || (sex != 1 && sex != 2)) return err(BAD, "Please complete your profile");
        try {
            LocalDate.parse(s(p, "birthday"));
        } catch (Exception e) {
            return err(BAD, "Please choose your birthday");
        }
        User u = newUser();
        if (mobile == null) {
            u.email = mail;
            verifiedMails.remove(mail.toLowerCase());
        } else {
            u.mobile = mobile;
            verifiedMobiles.remove(s(p, "__deviceid"));
        }
        u.password = s(p, "password").isEmpty() ? null : s(p, "password");
        u.sex = sex;
        u.is_face = 0;
        applyBasic(u, p);
        return ok("Registration successful", session(u, login(u)));
    }

    void applyBasic(User u, Map<String, String> p) {
        if (p.containsKey("username")) u.username = s(p, "username");
        if (!s(p, "face").isEmpty() && !s(p, "face").equals(u.face)) {
            u.face = s(p, "face");
            u.is_face = 0;
        }
        for (String k : new String[]{"birthday", "country", "address", "income", "job", "household", "education", "constell"})
            if (p.containsKey(k)) {
                String v = s(p, k);
                switch (k) {
                    case "birthday": u.birthday = v; break;
                    case "country": u.country = v; break;
                    case "address": u.address = v.contains("-") ? v.substring(v.indexOf('-') + 1) : v; break;
                    case "income": u.income = v; break;
                    case "job": u.job = v; break;
                    case "household": u.household = v; break;
                    case "constell": u.constell = v; break;
                    default: u.education = v;
                }
            }
        u.height = i(p, "height", u.height);
        u.weight = i(p, "weight", u.weight);
        u.marry_time = i(p, "marry_time", u.marry_time);
        u.marital = i(p, "marital", u.marital);
        u.faith = i(p, "faith", u.faith);
        u.is_child = i(p, "is_child", u.is_child);
        u.is_drink = i(p, "is_drink", u.is_drink);
        u.is_smoke = i(p, "is_smoke", u.is_smoke);
    }

    Map<String, Object> changeAuth(User me, Map<String, String> p, String token) {
        String image = !s(p, "bestImage").isEmpty() ? s(p, "bestImage") : s(p, "face");
        if (image.isEmpty()) return err(BAD, "Please take a photo first");
        me.faceCheck = image;
        me.faceverify = 1;
        me.faceRecheck = false;
        return ok("Verification successful", session(me, token));
    }

    Map<String, Object> logout(User me, Map<String, String> p) {
        String reason = s(p, "content");
        if (!reason.isEmpty()) {
            me.deleted = true;
            me.deleteReason = reason;
        }
        tokens.values().removeIf(v -> v == me.userid);
        return ok(reason.isEmpty() ? "Logged out" : "Your account has been deleted", null);
    }

    // ---------------------------------------------------------------- profile

    Map<String, Object> notify(User me, String token) {
        Map<String, Object> r = session(me, token);
        r.put("pay_type", Arrays.asList(m("pay_id", 1, "pay_type", "google", "pay_name", "Google Play"),
                m("pay_id", 2, "pay_type", "paymentwall", "pay_name", "Paymentwall")));
        return ok("ok", r);
    }

    Map<String, Object> touser(User me, Map<String, String> p) {
        User u = byId(l(p, "userid", 0));
        if (u == null) return err(NOT_FOUND, "This user does not exist");
        if (u != me) {
            Visit v = new Visit();
            v.seq = seq++;
            v.from = me.userid;
            v.to = u.userid;
            v.time = now();
            visits.add(v);
        }
        return ok("ok", detail(u, me));
    }

    Map<String, Object> imName(User me, Map<String, String> p) {
        User u = byIm(s(p, "im_name"));
        return u == null ? err(NOT_FOUND, "This user does not exist") : ok("ok", item(u, me));
    }

    Map<String, Object> editBasic(User me, Map<String, String> p) {
        applyBasic(me, p);
        return ok(me.is_face == 0 ? "Saved, your avatar is in review" : "Saved", null);
    }

    Map<String, Object> editMate(User me, Map<String, String> p) {
        for (String k : me.mate.keySet().toArray(new String[0]))
            if (p.containsKey(k)) me.mate.put(k, me.mate.get(k) instanceof Integer ? (Object) i(p, k, 0) : s(p, k));
        return ok("Saved", null);
    }

    Map<String, Object> editDescription(User me, Map<String, String> p) {
        String c = s(p, "content");
        if (c.isEmpty()) return err(BAD, "Please write something about yourself");
        if (c.length() > 300) return err(BAD, "At most 300 characters");
        me.description = c;
        return ok("Saved", null);
    }

    Map<String, Object> photoList(User me) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (User.Photo ph : me.photos) r.add(ph.map());
        return ok("ok", m("num", r.size(), "lists", r));
    }

    Map<String, Object> photoAdd(User me, Map<String, String> p) {
        int n = 0;
        for (String url : s(p, "photo").split("\\|"))
            if (!url.trim().isEmpty()) {
                me.photos.add(new User.Photo(seq++, url.trim(), 0));
                n++;
            }
        return ok(n == 0 ? "Saved" : n + " photo(s) uploaded, waiting for review", null);
    }

    Map<String, Object> photoDel(User me, Map<String, String> p) {
        long id = l(p, "photoid", -1);
        return me.photos.removeIf(ph -> ph.photoid == id) ? ok("Deleted", null) : err(NOT_FOUND, "Photo not found");
    }

    // ---------------------------------------------------------------- verification

    Map<String, Object> education(User me, Map<String, String> p) {
        if (s(p, "school").isEmpty() || s(p, "face").isEmpty()) return err(BAD, "Please fill in your school and upload your diploma");
        me.school = s(p, "school");
        me.academicEducation = s(p, "education");
        me.academicFace = s(p, "face");
        me.is_academic = 1;
        return ok("Submitted, waiting for review", null);
    }

    Map<String, Object> identityManual(User me, Map<String, String> p, int type, String images) {
        if (s(p, "name").isEmpty() || s(p, "id_number").isEmpty() || images.isEmpty() || images.startsWith("null"))
            return err(BAD, "Please fill in your name, ID number and upload the photos");
        me.authName = s(p, "name");
        me.authNum = s(p, "id_number");
        me.authFace = images;
        me.authType = type;
        me.is_auth = 1;
        return ok("Submitted, waiting for review", null);
    }

    // Chinese resident ID: 17 digits + check character (ISO 7064 MOD 11-2), a real birth date, adult
    Map<String, Object> identityCard(User me, Map<String, String> p) {
        String name = s(p, "name"), id = s(p, "id_number").toUpperCase();
        if (name.isEmpty()) return err(BAD, "Please enter your name");
        boolean valid = id.matches("\\d{17}[\\dX]");
        if (valid) {
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
            valid = "10X98765432".charAt(sum % 11) == id.charAt(17);
            try {
                LocalDate b = LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
                valid &= !b.plusYears(18).isAfter(LocalDate.now());
            } catch (Exception e) {
                valid = false;
            }
        }
        if (!valid) return err(BAD, "The name and ID number do not match");
        me.authName = name;
        me.authNum = id;
        me.authType = 1;
        me.is_auth = 2;
        return ok("Identity verified", null);
    }

    Map<String, Object> bindMobile(User me, Map<String, String> p) {
        String mobile = s(p, "mobile");
        User other = byMobile(mobile);
        if (other != null && other != me) return err(CONFLICT, "This phone number is already bound");
        if (!takeCode(mobile, "binding", s(p, "yzm"))) return err(BAD, "Wrong or expired verification code");
        me.mobile = mobile;
        // binding is one of the identity chooser's methods: a confirmed number verifies the identity
        me.is_auth = 2;
        return ok("Phone number bound", null);
    }

    Map<String, Object> video(User me, Map<String, String> p) {
        if (s(p, "video").isEmpty()) return err(BAD, "Please record a video first");
        me.videoUrl = s(p, "video");
        me.videoShown = i(p, "type", 2) == 1;
        me.is_video = 1;
        return ok("Submitted, waiting for review", null);
    }

    void review(User u, boolean pass) {
        if (u.is_face == 0) u.is_face = pass ? 1 : 3;
        if (pass) u.photos.forEach(ph -> { if (ph.status == 0) ph.status = 1; });
        else u.photos.removeIf(ph -> ph.status == 0);
        if (u.is_auth == 1) u.is_auth = pass ? 2 : 3;
        if (u.is_video == 1) u.is_video = pass ? 2 : 4;
        if (u.is_academic == 1) u.is_academic = pass ? 2 : 3;
    }

    // ---------------------------------------------------------------- likes, visits, chat

    Map<String, Object> love(User me, Map<String, String> p) {
        User u = byId(l(p, "to_userid", 0));
        if (u == null) return err(NOT_FOUND, "This user does not exist");
        if (u == me) return err(BAD, "You cannot like yourself");
        if (hidden(me, u)) return err(REFUSED, "You cannot like this user");
        if (liked(me, u)) return ok("You already liked " + u.username, null);
        if (me.demands.contains("fee") && !me.certPaid) return err(PAY_FEE, "Pay the certification fee to like members");
        Like k = new Like();
        k.seq = seq++;
        k.from = me.userid;
        k.to = u.userid;
        k.time = now();
        likes.add(k);
        return ok("You liked " + u.username, null);
    }

    Map<String, Object> chatGate(User me, User u) {
        if (u == null) return err(NOT_FOUND, "This user does not exist");
        if (u == me) return err(BAD, "You cannot chat with yourself");
        if (hidden(me, u)) return err(REFUSED, "You cannot chat with this user");
        if (me.face.isEmpty() || me.is_face == 3) return err(PROFILE_INCOMPLETE, "Please upload a valid avatar first");
        return null;
    }

    Map<String, Object> isChat(User me, Map<String, String> p, String token) {
        Map<String, Object> r = chatGate(me, byIm(s(p, "im_name")));
        if (r == null) r = demanded(me, token);
        return r != null ? r : ok("ok", null);
    }

    // what the back office asks of this account before it may start a chat (StubServer.demand), each met by the account's own state
    Map<String, Object> demanded(User me, String token) {
        for (String d : me.demands) {
            boolean idOpen = me.is_auth != 1 && me.is_auth != 2;
            if (d.equals("fee") && !me.certPaid) return err(FEE_DUE, "Pay the certification fee to start chatting");
            if (d.equals("vip") && me.member(System.currentTimeMillis()) != 2) return err(HOT_CHAT, "Hot chat is for members: become a member to chat now");
            if (d.equals("identity") && idOpen) return err(ID_DUE, "Verify your identity to start chatting");
            if (d.equals("manual") && idOpen) return err(MANUAL_ID_DUE, "Please send your ID for a manual check to start chatting");
            if (d.equals("video") && me.is_video != 1 && !me.videoOk()) return err(VIDEO_DUE, "Record a verification video to start chatting");
            if (d.equals("face") && me.faceverify == 0) return m("code", FACE_CHECK, "msg", "Take the live face check to start chatting", "data", m("token", token));
        }
        return null;
    }

    Map<String, Object> chat(User me, Map<String, String> p) {
        User u = byIm(s(p, "im_name"));
        Map<String, Object> r = chatGate(me, u);
        if (r != null) return r;
        String day = today();
        if (me.member(System.currentTimeMillis()) != 2) {
            long sent = messages.stream().filter(x -> x.get("from").equals(me.userid) && x.get("day").equals(day)).count();
            if (sent >= FREE_MESSAGES_PER_DAY)
                return err(NO_MORE, "Free members can send " + FREE_MESSAGES_PER_DAY + " messages a day, become a VIP to chat without limits");
        }
        messages.add(m("from", me.userid, "to", u.userid, "day", day, "time", now()));
        return ok("ok", null);
    }

    Map<String, Object> canSendImage(User me, Map<String, String> p) {
        Map<String, Object> r = chatGate(me, byIm(s(p, "im_name")));
        if (r != null) return r;
        if (me.member(System.currentTimeMillis()) != 2) return err(VIP_ONLY, "Only VIP members can send pictures");
        return ok("ok", null);
    }

    Map<String, Object> template(User me) {
        String c = TEMPLATES[me.template % TEMPLATES.length];
        me.template++;
        return ok("ok", m("content", c));
    }

    Map<String, Object> templates(User me) {
        int cur = (me.template + TEMPLATES.length - 1) % TEMPLATES.length;
        List<Map<String, Object>> r = new ArrayList<>();
        for (int k = 0; k < TEMPLATES.length; k++) r.add(m("name", TEMPLATES[k], "checked", k == cur));
        return ok("ok", m("lists", r));
    }

    Map<String, Object> sayHi(User me, Map<String, String> p) {
        String c = s(p, "content");
        if (c.isEmpty()) return err(BAD, "Please choose a greeting");
        Set<Object> greeted = greetings.stream().filter(g -> g.get("from").equals(me.userid)).map(g -> g.get("to")).collect(Collectors.toSet());
        List<User> to = candidates(me);
        to.removeIf(u -> greeted.contains(u.userid));
        to.sort(Comparator.comparingLong((User u) -> -u.userid));
        int n = Math.min(GREET_COUNT, to.size());
        for (User u : to.subList(0, n)) greetings.add(m("from", me.userid, "to", u.userid, "content", c, "time", now()));
        me.hiDay = today();
        return ok("Your greeting was sent to " + n + " people", null);
    }

    Map<String, Object> likeList(User me, Map<String, String> p, boolean toMe) {
        int page = Math.max(1, i(p, "page", 1));
        List<Map<String, Object>> all = new ArrayList<>();
        int fitting = 0;
        long newest = me.likesSeen;
        for (int k = likes.size() - 1; k >= 0; k--) {
            Like lk = likes.get(k);
            if ((toMe ? lk.to : lk.from) != me.userid) continue;
            User u = byId(toMe ? lk.from : lk.to);
            if (u == null || hidden(me, u)) continue;
            if (toMe ? fits(me, u) : liked(u, me)) fitting++;
            Map<String, Object> it = item(u, me);
            it.put("addtime", lk.time);
            it.put("sortId", lk.seq);
            all.add(it);
            newest = Math.max(newest, lk.seq);
        }
        int isRead = 1;
        if (toMe) {
            isRead = newest > me.likesSeen ? 0 : 1;
            me.likesSeen = newest;
        }
        List<Map<String, Object>> lists = all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
        return ok("ok", m("is_vip", me.member(System.currentTimeMillis()) == 2 ? 1 : 0, "num", all.size(), "total", all.size(),
                "likenum", fitting, "is_read", isRead, "page", page, "limit", PAGE, "lists", new ArrayList<>(lists)));
    }

    Map<String, Object> topStrip(User me) {
        long t = System.currentTimeMillis();
        List<User> us = candidates(me);
        us.removeIf(u -> u.member(t) != 2 || liked(me, u));
        us.sort(Comparator.comparingInt((User u) -> -likesOf(u)).thenComparingLong(u -> -u.userid));
        List<Map<String, Object>> r = new ArrayList<>();
        for (User u : us.subList(0, Math.min(PAGE, us.size()))) r.add(item(u, me));
        return ok("ok", m("is_vip", me.member(t) == 2 ? 1 : 0, "num", r.size(), "total", r.size(), "likenum", 0,
                "is_read", 1, "page", 1, "limit", PAGE, "lists", r));
    }

    Map<String, Object> visitors(User me, Map<String, String> p) {
        long cursor = l(p, "sortId", Long.MAX_VALUE);
        Map<Long, Visit> latest = new LinkedHashMap<>();
        for (int k = visits.size() - 1; k >= 0; k--) {
            Visit v = visits.get(k);
            User u = byId(v.from);
            if (v.to == me.userid && u != null && !hidden(me, u)) latest.putIfAbsent(v.from, v);
        }
        List<Map<String, Object>> r = new ArrayList<>();
        for (Visit v : latest.values()) {
            if (v.seq >= cursor || r.size() == PAGE) continue;
            Map<String, Object> it = item(byId(v.from), me);
            it.put("addtime", v.time);
            it.put("sortId", v.seq);
            r.add(it);
        }
        if (r.isEmpty()) return err(NO_VISITORS, "No more visitors");
        return ok("ok", m("total", String.valueOf(latest.size()), "sortId", String.valueOf(r.get(r.size() - 1).get("sortId")), "lists", r));
    }

    // ---------------------------------------------------------------- lists

    // type 1: users meeting the partner conditions, then type 2: everyone else; each newest first, cursor = last sortId
    Map<String, Object> home(User me, Map<String, String> p, boolean members) {
        long t = System.currentTimeMillis();
        int type = i(p, "type", 1) == 2 ? 2 : 1;
        long cursor = l(p, "sortId", 0);
        List<User> us = candidates(me);
        if (members) us.removeIf(u -> u.member(t) == 0);
        // more member cards than the first page are for VIPs: certified members are offered VIP, the others the fee
        if (members && cursor > 0 && me.member(t) != 2)
            return err(me.member(t) == 1 ? CARDS_VIP : CARDS_FEE, "Get unlimited cards today");
        us.sort(Comparator.comparingLong((User u) -> -u.userid));
        Predicate<User> first = members ? u -> u.member(t) == 2 : u -> fits(me, u);
        List<User> p1 = us.stream().filter(first).collect(Collectors.toList());
        List<User> p2 = us.stream().filter(first.negate()).collect(Collectors.toList());
        List<Map<String, Object>> r = new ArrayList<>();
        int skipped = 0;
        if (type == 1) {
            for (User u : p1) if (cursor > 0 && u.userid >= cursor) skipped++; else if (r.size() < PAGE) r.add(typed(u, me, 1));
            cursor = 0;
        } else skipped = p1.size();
        for (User u : p2) if (cursor > 0 && u.userid >= cursor) skipped++; else if (r.size() < PAGE) r.add(typed(u, me, 2));
        int outType = r.isEmpty() ? type : (Integer) r.get(r.size() - 1).get("type");
        return ok("ok", m("total", us.size(), "page", skipped / PAGE + 1, "limit", PAGE, "type", outType,
                "selection", me.selection(), "lists", r));
    }

    Map<String, Object> typed(User u, User me, int type) {
        Map<String, Object> it = item(u, me);
        it.put("type", type);
        return it;
    }

    Map<String, Object> find(User me, Map<String, String> p) {
        int page = Math.max(1, i(p, "page", 1));
        List<User> us = candidates(me);
        us.removeIf(u -> u.approvedThumbs().isEmpty());
        us.sort(Comparator.comparingLong((User u) -> -u.photos.stream().filter(ph -> ph.status == 1).mapToLong(ph -> ph.photoid).max().orElse(0)));
        List<Map<String, Object>> r = new ArrayList<>();
        for (User u : us.subList(Math.min(us.size(), (page - 1) * PAGE), Math.min(us.size(), page * PAGE))) {
            Map<String, Object> it = item(u, me);
            List<String> ph = u.approvedThumbs();
            it.put("photo", new ArrayList<>(ph.subList(0, Math.min(3, ph.size()))));
            r.add(it);
        }
        if (r.isEmpty() && page > 1) return err(NO_MORE, "No more data");
        return ok("ok", m("touserid", r.isEmpty() ? s(p, "touserid") : String.valueOf(r.get(r.size() - 1).get("userid")),
                "page", page, "lists", r));
    }

    // is_auth / is_video / is_academic: 0 any, 1 verified, 2 not verified
    Map<String, Object> search(User me, Map<String, String> p) {
        int page = Math.max(1, i(p, "page", 1));
        String key = s(p, "uid"), country = s(p, "country"), address = s(p, "address"), income = s(p, "income");
        int fa = i(p, "is_auth", 0), fv = i(p, "is_video", 0), fe = i(p, "is_academic", 0);
        List<User> us = candidates(me);
        us.removeIf(u -> !inRange(s(p, "age"), u.age()) || !inRange(s(p, "hight"), u.height)
                || (!key.isEmpty() && !String.valueOf(u.userid).equals(key) && !u.username.toLowerCase().contains(key.toLowerCase()))
                || (!country.isEmpty() && !u.country.equalsIgnoreCase(country))
                || (!address.isEmpty() && !u.address.equalsIgnoreCase(address))
                || (!income.isEmpty() && num(u.income) < num(income))
                || !flag(fa, u.is_auth == 2) || !flag(fv, u.videoOk()) || !flag(fe, u.is_academic == 2));
        us.sort(Comparator.comparingLong((User u) -> -u.userid));
        List<Map<String, Object>> r = new ArrayList<>();
        for (User u : us.subList(Math.min(us.size(), (page - 1) * PAGE), Math.min(us.size(), page * PAGE))) r.add(item(u, me));
        return ok("ok", m("total", us.size(), "limit", PAGE, "page", page, "lists", r));
    }

    static boolean flag(int filter, boolean verified) {
        return filter == 0 || (filter == 1) == verified;
    }

    // ---------------------------------------------------------------- blocks, reports

    Map<String, Object> blockAdd(User me, Map<String, String> p) {
        User u = byIm(s(p, "im_name"));
        if (u == null) return err(NOT_FOUND, "This user does not exist");
        if (u == me) return err(BAD, "You cannot block yourself");
        for (Block k : blocks) if (k.from == me.userid && k.to == u.userid) return ok("Already blocked", null);
        Block k = new Block();
        k.id = seq++;
        k.from = me.userid;
        k.to = u.userid;
        k.time = now();
        blocks.add(k);
        return ok("Blocked", null);
    }

    Map<String, Object> blockList(User me, Map<String, String> p) {
        int page = Math.max(1, i(p, "page", 1));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int k = blocks.size() - 1; k >= 0; k--) {
            Block b = blocks.get(k);
            User u = byId(b.to);
            if (b.from != me.userid || u == null) continue;
            Map<String, Object> it = item(u, me);
            it.put("blackid", b.id);
            it.put("addtime", b.time);
            all.add(it);
        }
        List<Map<String, Object>> r = all.subList(Math.min(all.size(), (page - 1) * BLOCK_PAGE), Math.min(all.size(), page * BLOCK_PAGE));
        if (r.isEmpty()) return err(NO_MORE, "No more data");
        return ok("ok", m("page", page, "num", all.size(), "lists", new ArrayList<>(r)));
    }

    Map<String, Object> blockDel(User me, Map<String, String> p) {
        long id = l(p, "blackid", -1);
        return blocks.removeIf(b -> b.id == id && b.from == me.userid) ? ok("Removed", null) : err(NOT_FOUND, "Not in your block list");
    }

    Map<String, Object> report(User me, Map<String, String> p) {
        if (s(p, "content").isEmpty()) return err(BAD, "Please choose a reason");
        reports.add(m("from", me.userid, "touserid", s(p, "touserid"), "content", s(p, "content"),
                "suggestion", s(p, "suggestion"), "img", s(p, "img"), "time", now()));
        return ok("Thank you, we will handle your report soon", null);
    }

    Map<String, Object> feedback(User me, Map<String, String> p) {
        if (s(p, "content").isEmpty()) return err(BAD, "Please describe your problem");
        feedback.add(m("from", me.userid, "type", i(p, "type", 99), "content", s(p, "content"),
                "contact", s(p, "contact"), "img", s(p, "img"), "time", now()));
        return ok("Thank you for your feedback", null);
    }

    // ---------------------------------------------------------------- payment

    static Object[] productRow(String id) {
        for (Object[] r : PRODUCTS) if (r[0].equals(id)) return r;
        return null;
    }

    Map<String, Object> product(String id) {
        Object[] r = productRow(id);
        return m("product_id", r[0], "actual_sum", r[3], "display_amount", String.format("%.2f", (Double) r[3]));
    }

    Map<String, Object> loveCount() {
        long t = System.currentTimeMillis();
        return ok("ok", users.values().stream().filter(u -> !u.deleted && u.member(t) > 0).count());
    }

    Map<String, Object> addOrder(User me, Map<String, String> p, String base) {
        Object[] row = productRow(s(p, "product_id"));
        if (row == null || (Integer) row[2] != i(p, "order_type", -1)) return err(BAD, "Unknown product");
        String payType = s(p, "pay_type");
        if (!payType.equals("google") && !payType.equals("paymentwall")) return err(BAD, "Unknown payment method");
        Order o = new Order();
        o.order_num = "SY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (seq++);
        o.userid = me.userid;
        o.product_id = (String) row[0];
        o.order_type = (Integer) row[2];
        o.amount = (Double) row[3];
        o.pay_type = payType;
        o.addtime = now();
        orders.add(o);
        Map<String, Object> d = product(o.product_id);
        d.put("order_num", o.order_num);
        d.put("paymentwall_url", payType.equals("paymentwall") ? base + "/paymentwall/widget?order_num=" + o.order_num : "");
        return ok("ok", d);
    }

    // Google Play must hold the purchase (token -> sku), the sku must be the order's product, and the user must have an unpaid order
    Map<String, Object> checkGoogle(User me, Map<String, String> p, String orderNum) {
        String token = s(p, "googleToken"), sku = googlePurchases.get(token);
        if (i(p, "googlePurchaseState", 0) != 1 || sku == null) return err(BAD, "The purchase could not be verified");
        if (!Arrays.asList(s(p, "googleSku").replaceAll("[\\[\\]\\s]", "").split(",")).contains(sku))
            return err(BAD, "The purchase does not match the product");
        for (Order o : orders)
            if (token.equals(o.google_token))
                return o.userid == me.userid ? ok("Payment already confirmed", null) : err(CONFLICT, "This purchase was already used");
        Order order = null;
        for (Order o : orders) {
            Object[] row = productRow(o.product_id);
            boolean match = orderNum != null ? o.order_num.equals(orderNum)
                    : o.product_id.equals(s(p, "product_id")) && o.order_type == i(p, "order_type", -1);
            if (o.userid == me.userid && o.pay_type.equals("google") && o.status.equals("unpaid") && match && row[1].equals(sku)) order = o;
        }
        if (order == null) return err(NOT_FOUND, "No matching order");
        order.google_token = token;
        order.google_order_id = s(p, "googleOrderId");
        paid(order);
        return ok("Payment successful", null);
    }

    void paid(Order order) {
        User me = users.get(order.userid);
        order.status = "paid";
        order.paytime = now();
        Object[] row = productRow(order.product_id);
        int months = (Integer) row[4];
        if (months == 0) me.certPaid = true;
        else {
            long from = Math.max(me.vipEnd, System.currentTimeMillis());
            me.vipEnd = java.time.Instant.ofEpochMilli(from).atZone(java.time.ZoneId.systemDefault()).plusMonths(months).toInstant().toEpochMilli();
        }
    }

    // after the Paymentwall widget reports success: the user's latest Paymentwall order counts only once Paymentwall's pingback marked it paid
    Map<String, Object> checkPaymentwall(User me) {
        Order order = null;
        for (Order o : orders) if (o.userid == me.userid && o.pay_type.equals("paymentwall")) order = o;
        if (order == null) return err(NOT_FOUND, "No matching order");
        if (!order.status.equals("paid")) return err(NOT_PAID, "Your payment has not been confirmed yet, it will be applied once Paymentwall confirms it");
        return ok("Payment successful", null);
    }

    // ---------------------------------------------------------------- seeds

    static final String[] NAMES = {"Lily", "James", "Sophia", "Daniel", "Emma", "Lucas", "Olivia", "Henry", "Mia", "Jack",
            "Chloe", "Leo", "Grace", "Ethan", "Zoe", "Ryan", "Ella", "Owen", "Ava", "Noah", "Ruby", "Adam", "Nora", "Max"};
    static final String[][] PLACES = {{"United States", "New York"}, {"United States", "Los Angeles"}, {"Canada", "Toronto"},
            {"United Kingdom", "London"}, {"Australia", "Sydney"}, {"Singapore", "Singapore"}};
    static final String[] INCOMES = {"10000", "50000", "100000", "200000", "300000", "400000", "500000", "1000000"};

    void seed(String base) {
        Random r = new Random(20240601L);
        long t = System.currentTimeMillis();
        List<User> seeded = new ArrayList<>();
        for (int k = 0; k < NAMES.length; k++) {
            User u = new User(nextUser++, Long.toHexString(r.nextLong()));
            u.regtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t - (NAMES.length - k) * 86_400_000L));
            users.put(u.userid, u);
            u.email = NAMES[k].toLowerCase() + "@seed.example";
            u.password = "abc12345";
            u.username = NAMES[k];
            u.sex = k % 2 == 0 ? 2 : 1;
            u.birthday = LocalDate.of(1980 + r.nextInt(20), 1 + r.nextInt(12), 1 + r.nextInt(28)).toString();
            String[] place = PLACES[r.nextInt(PLACES.length)];
            u.country = place[0];
            u.address = place[1];
            u.height = u.sex == 2 ? 155 + r.nextInt(20) : 168 + r.nextInt(22);
            u.weight = u.sex == 2 ? 45 + r.nextInt(20) : 60 + r.nextInt(30);
            u.income = INCOMES[r.nextInt(INCOMES.length)];
            u.education = String.valueOf(1 + r.nextInt(6));
            u.marry_time = r.nextInt(3);
            u.marital = 1 + r.nextInt(3);
            u.job = "Work-" + (1 + r.nextInt(8));
            u.description = "Hi, I am " + NAMES[k] + " from " + place[1] + ".";
            u.face = base + "/" + StubServer.BUCKET + "/seed/" + u.userid + ".png";
            for (int ph = 0; ph < k % 4; ph++) u.photos.add(new User.Photo(seq++, base + "/" + StubServer.BUCKET + "/seed/" + u.userid + "_" + ph + ".png", 1));
            if (k % 3 == 0) u.is_auth = 2;
            if (k % 5 == 1) u.is_video = 2;
            if (k % 5 == 2) u.is_academic = 2;
            if (k % 3 != 2) u.certPaid = true;
            if (k % 6 < 2) u.vipEnd = t + (30 + k) * 86_400_000L;
            seeded.add(u);
        }
        for (int k = 0; k < seeded.size(); k++)
            for (int d = 1; d <= 3; d++) {
                User a = seeded.get(k), b = seeded.get((k + 2 * d - 1) % seeded.size());
                Like lk = new Like();
                lk.seq = seq++;
                lk.from = a.userid;
                lk.to = b.userid;
                lk.time = a.regtime;
                likes.add(lk);
                Visit v = new Visit();
                v.seq = seq++;
                v.from = b.userid;
                v.to = a.userid;
                v.time = b.regtime;
                visits.add(v);
            }
    }
}
