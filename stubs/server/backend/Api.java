/*
 * Stand-in for the endpoints of the app's own backend server (Nets/UrlServiceInterface), which can't be
 * had: path -> handler, each reply computed from the request body (the JSON object that MaRetrofit's
 * interceptor sends, token included, or the multipart upload) and from State. Replies carry `status`
 * ("200" or a code that Util/NetToast knows) and `msg`, and `data` in the shape of the app's Bean.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.State.dbl;
import static backend.State.num;
import static backend.State.str;

/**
 * Maps each request path to a handler lambda registered in the constructor through on(). call()
 * runs the handler and turns a thrown Fail into a reply carrying only status and msg, so handlers
 * report business errors by throwing rather than returning. Handlers read the body through the
 * static helpers s, i, phone and payway, and resolve the caller with me (login required) or who
 * (login optional). They read and change State's tables through st, updating a row by setting
 * properties on the object State hands back. Replies are shaped with ok, data, list, pick and the
 * bean builders, and pick deep-copies what it takes.
 */
final class Api {
    /**
     * One endpoint: gets the parsed request and returns the whole reply object, or throws Fail.
     */
    interface H { JsonObject run(Req r); }

    /** A business error: answered with HTTP 200 and this status and msg. */
    static final class Fail extends RuntimeException {
        /**
         * fail() uses "600" for plain errors; login, sign-up, token and payway checks throw their
         * own codes such as 401.1, 403.9, 800 or 408.8.
         */
        final String status;
        Fail(String status, String msg) { super(msg); this.status = status; }
    }

    /**
     * Only addVideoProblems reads files; every other handler reads the text keys in b.
     */
    static final class Req {
        final JsonObject b;                 // JSON body, or the text parts of a multipart body
        final List<Object[]> files;         // multipart file parts: {file name, bytes}
        Req(JsonObject b, List<Object[]> files) { this.b = b; this.files = files; }
    }

    /**
     * Filled once by the constructor; since on() uses put, a path registered twice keeps its last
     * handler.
     */
    final Map<String, H> routes = new HashMap<>();
    final State st;

    /**
     * Only Fail is caught. An unregistered path (routes.get returns null) or any other exception
     * propagates to the caller of call().
     */
    JsonObject call(String path, Req r) {
        try {
            return routes.get(path).run(r);
        } catch (Fail f) {
            JsonObject o = new JsonObject();
            o.addProperty("status", f.status);
            o.addProperty("msg", f.getMessage());
            return o;
        }
    }

    /**
     * Every handler captures this and st, so all requests read and change the same State for the
     * life of this object.
     */
    Api(State st) {
        this.st = st;

        // ---------------- UserController ----------------
        on("UserController/getGifCode", r -> {
            // autype 1 asks for a sign-up code, so a phone that already has an account gets 403.9;
            // autype 2 (code login) is sent to any 11-digit phone.
            String phone = phone(r), type = s(r, "autype");
            if (!"1".equals(type) && !"2".equals(type)) throw fail("验证码类型错误");
            if ("1".equals(type) && st.userByPhone(phone) != null) throw new Fail("403.9", "手机号已注册");
            st.sendSms(phone, type);
            return ok("验证码已发送");
        });
        on("UserController/userregister", r -> {
            // Checks run in this order: phone format, duplicate account, password length, then the
            // type-1 code; the first failing check decides the reply.
            String phone = phone(r), pwd = s(r, "password");
            if (st.userByPhone(phone) != null) throw new Fail("403.9", "手机号已注册");
            if (pwd == null || pwd.length() < 6) throw new Fail("500", "密码至少6位");
            if (!st.checkSms(phone, "1", s(r, "code"))) throw fail("验证码错误或已过期");
            st.newUser(phone, pwd);
            return ok("注册成功");
        });
        on("UserController/userlogin", r -> {
            // autype 1 compares State.sha of the password with the stored hash. autype 2 checks a
            // type-2 SMS code and creates the account when the phone is new, so code login also
            // signs up.
            String type = s(r, "autype"), phone = s(r, "phone");
            JsonObject u = phone == null ? null : st.userByPhone(phone);
            if ("1".equals(type)) {
                // An account made by code login has no password key, so password login answers 800
                // to send the client to code login instead.
                if (u == null || !u.has("password")) throw new Fail("800", "找不到账号，请用验证码登录");
                if (!State.sha("" + s(r, "password")).equals(str(u, "password"))) throw fail("密码错误");
            } else if ("2".equals(type)) {
                if (phone == null || !st.checkSms(phone, "2", s(r, "code"))) throw fail("验证码错误或已过期");
                if (u == null) u = st.newUser(phone, null);
                // Device and location keys are copied only when the body has them; otherwise the
                // user keeps earlier values.
                for (String k : new String[]{"ip", "latitude", "longitude", "registrationId"}) if (s(r, k) != null) u.addProperty(k, s(r, k));
                // wechatid is the row id that wxLogin returns in data. The row is linked only when
                // it has no user yet and this user has no WeChat row, so one account never gets
                // two.
                JsonObject w = st.byId("wechat", i(r, "wechatid", 0));
                if (w != null && !w.has("userId") && wechatOf(u) == null) w.addProperty("userId", num(u, "id"));
            } else throw fail("登录方式错误");
            JsonObject o = ok("登录成功");
            // Read before st.login is called; a logins count of 0 gives the welcome text, any
            // other count an empty string.
            o.addProperty("first", num(u, "logins") == 0 ? "欢迎加入，首次登录成功！" : "");
            o.addProperty("token", st.login(u));
            o.add("data", userBean(u));
            return o;
        });
        // me throws for a missing or stale token, so only a logged-in caller gets its own
        // DataBean.
        on("UserController/userinquire", r -> data(userBean(me(r))));
        on("UserController/userupdate", r -> {
            JsonObject u = me(r);
            // Only pudatetype "1" (password) is accepted; the hash is stored the same way
            // userlogin compares it.
            if (!"1".equals(s(r, "pudatetype"))) throw fail("修改类型错误");
            if (blank(s(r, "password"))) throw fail("密码不能为空");
            u.addProperty("password", State.sha(s(r, "password")));
            return ok("密码修改成功");
        });
        on("UserController/userbasicupdate", r -> {
            JsonObject u = me(r);
            String img = s(r, "headimg"), name = s(r, "name");
            // keys pile up in the client's JSON: a headimg equal to the last upload, or a name beside
            // address / sign-up keys, is a leftover of an earlier request
            if (img != null && !State.sha(img).equals(str(u, "headHash"))) {
                // Everything up to the first comma (a data-URL prefix) is cut off and whitespace
                // is removed before decoding. With no comma, indexOf gives -1 and the whole string
                // is decoded.
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1).replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    throw fail("图片格式错误");
                }
                // The file name depends only on the user id, e.g. avatar7.jpg for user 7. headHash
                // makes a later request carrying the same image skip this branch.
                u.addProperty("headimgurl", st.store("avatar" + num(u, "id") + ".jpg", bytes));
                u.addProperty("headHash", State.sha(img));
                return ok("上传成功");
            }
            // A name counts only when the body has no province, site or idCar key; a body with any
            // of those is taken as another form's data and its name is ignored.
            if (!blank(name) && !r.b.has("province") && !r.b.has("site") && !r.b.has("idCar")) {
                u.addProperty("name", name.trim());
                return ok("修改成功");
            }
            // The image matches the last upload, so the reply is a success with nothing stored
            // again.
            if (img != null) return ok("上传成功");
            throw fail("没有要修改的内容");
        });
        // Admins only (rank 3 to 5). Lists another user's paid, undeleted orders, newest first,
        // through bills.
        on("UserController/indentAll", r -> {
            admin(me(r));
            JsonObject u = st.byId("users", i(r, "userId", 0));
            if (u == null) throw fail("用户不存在");
            return data(list(bills(u), this::orderBean));
        });
        on("UserController/getinviteurl", r -> {
            JsonObject o = ok("成功");
            // The invite code is "u" followed by the caller's user id, e.g. code=u12 for user 12.
            o.addProperty("url", st.base + "invite?code=u" + num(me(r), "id"));
            return o;
        });

        // ---------------- StuVideoController ----------------
        on("StuVideoController/getStuVideoinviteurl", r -> {
            // The video must exist, while the caller is optional: without a valid token the link
            // has no code parameter.
            JsonObject v = video(r, "id"), u = who(r);
            JsonObject o = ok("成功");
            o.addProperty("url", st.base + "share?video_id=" + num(v, "id") + (u == null ? "" : "&code=u" + num(u, "id")));
            return o;
        });
        on("StuVideoController/StuVideoNewSet", r -> {
            // Works on a copy, so removeIf, sort and reverse leave State's table untouched.
            String kw = s(r, "keyword");
            List<JsonObject> vs = new ArrayList<>(st.t("videos"));
            if (!blank(kw)) {
                // a keyword search ignores the category / status / sort keys that may be left over
                String k = kw.trim();
                // The three fields are joined before matching, so name "ab" with title "cd" also
                // matches the keyword "bc".
                vs.removeIf(v -> !(str(v, "name") + str(v, "title") + str(v, "synopsis")).contains(k));
                // Reversed so the videos inserted last come first.
                Collections.reverse(vs);
            } else {
                // 0 (or a missing key) turns each category filter off; a video passes the first
                // filter when its categories array holds c.
                int c = i(r, "category_id", 0), sc = i(r, "second_category_id", 0);
                String status = s(r, "status");
                if (c > 0) vs.removeIf(v -> !State.has(v.getAsJsonArray("categories"), c));
                if (sc > 0) vs.removeIf(v -> num(v, "second") != sc);
                if (!blank(status)) vs.removeIf(v -> !status.equals(str(v, "status")));
                // sort "1" orders by the sort field, ascending; any other value lists the newest
                // first.
                if ("1".equals(s(r, "sort"))) vs.sort((a, b) -> num(a, "sort") - num(b, "sort"));
                else Collections.reverse(vs);
            }
            // Paging is applied to the filtered list before each row is shaped into a
            // VideoDataBean.
            return data(list(page(r, vs), this::videoItem));
        });
        on("StuVideoController/stuVideoplayer", r -> {
            // me runs first, so a caller who is not logged in gets a 401 reply even when the video
            // id is wrong.
            JsonObject u = me(r);
            return data(videoBean(video(r, "id"), u));
        });
        on("StuVideoController/StuVideoPraise", r -> {
            JsonObject u = me(r);
            // Collects are mapped to their videos in insertion order and then reversed, so the
            // video collected last comes first.
            List<JsonObject> vs = mine("collects", u).stream().map(c -> st.byId("videos", num(c, "videoId"))).collect(Collectors.toList());
            Collections.reverse(vs);
            return data(list(vs, v -> videoBean(v, u)));
        });
        on("StuVideoController/stuVideoHistory", r -> {
            JsonObject u = me(r);
            List<JsonObject> hs = mine("history", u);
            Collections.reverse(hs);
            // Each entry is a full VideoBean plus the time of the last view, which stuWatchadd
            // refreshes on every view.
            return data(list(hs, h -> {
                JsonObject v = videoBean(st.byId("videos", num(h, "videoId")), u);
                v.addProperty("time", str(h, "time"));
                return v;
            }));
        });
        on("StuVideoController/stuVideoPay", r -> {
            JsonObject u = me(r);
            String payway = payway(r);
            JsonObject v = video(r, "id");
            // status "0" marks a free video. A video the user can already watch, by
            // State.canWatch, is refused too, so no second order is made.
            if ("0".equals(str(v, "status"))) throw fail("免费视频无需购买");
            if (st.canWatch(v, u)) throw fail("你已可以观看该视频");
            // Order type "3" is a video purchase. order() has already stored the row and sent the
            // notice; videoId is added to that same object before st.pay gets it.
            JsonObject o = order(u, "3", dbl(v, "money"), "购买视频:" + str(v, "name"));
            o.addProperty("videoId", num(v, "id"));
            return data(st.pay(o, payway));
        });

        // ---------------- class sign-up ----------------
        on("AwakenStudentsController/awakenStudentsPay", signUp("awaken"));
        // All three sign-up paths share signUp; they differ only in the classes key used to find
        // the class and its price.
        on("MarketingStudentsController/marketingStudentPay", signUp("marketing"));
        on("ControlStudentsController/controlStudentPay", signUp("control"));
        on("ClassInformationController/selectClassInformation", r -> {
            // The class title is returned as msg, not in data.
            JsonObject c = st.byId("classes", i(r, "id", 0));
            if (c == null) throw fail("班级不存在");
            return ok(str(c, "title"));
        });

        // ---------------- text Q&A ----------------
        on("AskController/askaddjson", r -> {
            // A new question starts with examine "0" (pending) and an empty review text. Other
            // users see it only after staff set examine to "1".
            JsonObject u = me(r);
            if (blank(s(r, "title")) || blank(s(r, "synopsis"))) throw fail("标题和内容不能为空");
            JsonObject a = new JsonObject();
            a.addProperty("userId", num(u, "id"));
            a.addProperty("title", s(r, "title"));
            a.addProperty("synopsis", s(r, "synopsis"));
            a.addProperty("examine", "0");
            a.addProperty("content", "");
            a.addProperty("date", State.now());
            st.insert("asks", a);
            return ok("发表成功");
        });
        on("AskController/askinquirejson", r -> {
            JsonObject u = who(r);
            // A missing antistop becomes "", which every string contains, so all visible questions
            // are listed.
            String kw = s(r, "antistop") == null ? "" : s(r, "antistop").trim();
            // A question is visible when approved or when it is the caller's own. The keyword is
            // matched after State.unescape on title plus synopsis.
            List<JsonObject> as = rows("asks", a -> ("1".equals(str(a, "examine")) || u != null && num(a, "userId") == num(u, "id"))
                    && State.unescape(str(a, "title") + str(a, "synopsis")).contains(kw));
            Collections.reverse(as);
            return data(list(as, this::askBean));
        });
        on("AskController/examineAsk", r -> {
            // The staff check comes before the question lookup, so a non-staff caller always gets
            // 无权操作.
            staff(me(r));
            JsonObject a = st.byId("asks", i(r, "askId", 0));
            String ex = s(r, "examine");
            if (a == null) throw fail("问题不存在");
            // "1" approves and "2" rejects; both need a review text, which is stored in content.
            if (!"1".equals(ex) && !"2".equals(ex)) throw fail("审核结果错误");
            if (blank(s(r, "content"))) throw fail("审核意见不能为空");
            a.addProperty("examine", ex);
            a.addProperty("content", s(r, "content"));
            return ok("审核完成");
        });
        on("AskController/teacherAskExamine", r -> {
            staff(me(r));
            // Only pending rows are listed, so the label index is always 0 here.
            return data(list(rows("asks", a -> "0".equals(str(a, "examine"))), a -> {
                JsonObject o = pick(a, "id", "date", "title", "synopsis", "content");
                JsonObject w = st.byId("users", num(a, "userId"));
                o.addProperty("examine", new String[]{"待审核", "审核通过", "审核不通过"}[num(a, "examine")]);
                o.addProperty("name", str(w, "name"));
                o.addProperty("phone", str(w, "phone"));
                return o;
            }));
        });
        on("AskpraiseController/askpraiseaddjson", r -> {
            JsonObject u = me(r);
            int id = i(r, "id", 0);
            if (st.byId("askComments", id) == null) throw fail("回答不存在");
            // The result of st.toggle picks the reply: true gives 点赞成功, false gives 取消点赞.
            return ok(st.toggle("askLikes", num(u, "id"), "commentId", id) ? "点赞成功" : "取消点赞");
        });
        on("AskcommentsController/askcommentsaddjson", r -> {
            JsonObject u = me(r);
            JsonObject a = st.byId("asks", i(r, "id", 0));
            // commentid 0 makes a top-level answer. A non-zero parent must exist and belong to the
            // same question.
            int parent = i(r, "commentid", 0);
            if (a == null) throw fail("问题不存在");
            if (blank(s(r, "text"))) throw fail("回答内容不能为空");
            JsonObject p = st.byId("askComments", parent);
            if (parent > 0 && (p == null || num(p, "askId") != num(a, "id"))) throw fail("回答不存在");
            JsonObject c = new JsonObject();
            c.addProperty("askId", num(a, "id"));
            c.addProperty("parentId", parent);
            c.addProperty("userId", num(u, "id"));
            c.addProperty("content", s(r, "text"));
            // status is stored as the client sent it, including null when it is absent.
            c.addProperty("status", s(r, "status"));
            c.addProperty("date", State.now());
            st.insert("askComments", c);
            return ok("回答成功");
        });
        on("AskcommentsController/askcommentsstairjson", r -> {
            JsonObject u = who(r), a = st.byId("asks", i(r, "id", 0));
            if (a == null) throw fail("问题不存在");
            // Only top-level answers (parentId 0); replies are fetched per answer with
            // askcommentssecondjson.
            return data(list(rows("askComments", c -> num(c, "askId") == num(a, "id") && num(c, "parentId") == 0), c -> askComment(c, u)));
        });
        on("AskcommentsController/askcommentssecondjson", r -> {
            JsonObject u = who(r);
            int id = i(r, "id", 0);
            if (st.byId("askComments", id) == null) throw fail("回答不存在");
            // Only the direct replies to this answer are listed; deeper replies are not gathered.
            return data(list(rows("askComments", c -> num(c, "parentId") == id), c -> askComment(c, u)));
        });

        // ---------------- video and book comments ----------------
        on("StuUsercommentsController/stuCommentsselect", r -> {
            JsonObject u = who(r);
            // For reading, type 1 means videos and 2 means books. stuCommentsOperation writes with
            // 1 and 3, where 3 goes through a paid book order to reach the book.
            int type = i(r, "type", 0), id = i(r, "id", 0);
            String target = type == 1 ? "video" : type == 2 ? "book" : null;
            if (target == null) throw fail("评论类型错误");
            List<JsonObject> cs = rows("comments", c -> target.equals(str(c, "target")) && num(c, "targetId") == id);
            Collections.reverse(cs);
            return data(list(page(r, cs), c -> {
                JsonObject o = pick(c, "id", "content", "date", "grade");
                JsonObject w = st.byId("users", num(c, "userId"));
                // The like count is computed on every read from the likes table; it is not stored
                // on the comment.
                o.addProperty("snmpraise", "" + rows("likes", l -> num(l, "commentId") == num(c, "id")).size());
                o.addProperty("praisestatus", u != null && liked("likes", u, c) ? "1" : "0");
                o.add("user", pick(w, "name", "headimgurl"));
                return o;
            }));
        });
        on("StuUsercommentsController/stuCommentsOperation", r -> {
            JsonObject u = me(r);
            int type = i(r, "type", 0), id = i(r, "id", 0);
            if (blank(s(r, "text"))) throw fail("评论内容不能为空");
            JsonObject c = new JsonObject();
            if (type == 1) {
                c.addProperty("target", "video");
                c.addProperty("targetId", num(video(r, "id"), "id"));
            } else if (type == 3) {   // a comment on the book of the user's paid book order `id`
                JsonObject o = own(st.byId("orders", id), u);
                // Only an order of type "4" (books) with status "2" (paid) that belongs to the
                // caller qualifies.
                if (o == null || !"4".equals(str(o, "type")) || !"2".equals(str(o, "status"))) throw fail("只能评论已支付的购书订单");
                c.addProperty("target", "book");
                c.addProperty("targetId", num(o, "bookId"));
                c.addProperty("orderId", id);
            } else throw fail("评论类型错误");
            c.addProperty("userId", num(u, "id"));
            c.addProperty("content", s(r, "text"));
            // grade is optional and is stored only when the body has it.
            if (r.b.has("grade")) c.addProperty("grade", dbl(r.b, "grade"));
            c.addProperty("date", State.now());
            st.insert("comments", c);
            return ok("评论成功");
        });

        // ---------------- video Q&A ----------------
        on("VideoAnswerController/getVideoAnswerLink", r -> {
            // vId names a problems row, not a video.
            JsonObject q = st.byId("problems", i(r, "vId", 0));
            if (q == null) throw fail("问题不存在");
            List<JsonObject> as = rows("answers", a -> num(a, "problemId") == num(q, "id"));
            if (as.isEmpty()) throw fail("该问题还没有回答");
            Collections.reverse(as);
            return data(list(as, this::qaBean));
        });
        on("VideoProblemsController/getUserVideoProblems", r -> {
            JsonObject u = me(r);
            // Staff see every question, other users only their own.
            boolean all = isStaff(u);
            List<JsonObject> qs = rows("problems", q -> all || num(q, "userId") == num(u, "id"));
            Collections.reverse(qs);
            return data(list(page(r, qs), this::qaBean));
        });
        on("VideoProblemsController/delectUserVideoProblems", r -> {
            JsonObject u = me(r), q = st.byId("problems", i(r, "vId", 0));
            if (q == null) throw fail("问题不存在");
            if (num(q, "userId") != num(u, "id") && !isStaff(u)) throw fail("无权删除该问题");
            // Removing a question also removes all its answers, so no answer is left behind
            // without its question.
            st.t("problems").remove(q);
            st.t("answers").removeIf(a -> num(a, "problemId") == num(q, "id"));
            return ok("删除成功");
        });
        on("VideoProblemsController/addVideoProblems", r -> {
            JsonObject u = me(r);
            String kind = s(r, "videoType");
            // videoType is compared ignoring case: "answer" for a reply, "problems" for a new
            // question.
            boolean answer = "answer".equalsIgnoreCase(kind);
            if (!answer && !"problems".equalsIgnoreCase(kind)) throw fail("视频类型错误");
            if (r.files.isEmpty()) throw fail("请选择视频");
            // The question is looked up only for answers. A non-staff caller gets the permission
            // error before the existence check.
            JsonObject q = answer ? st.byId("problems", i(r, "vId", 0)) : null;
            if (answer && !isStaff(u)) throw fail("只有老师可以回答");
            if (answer && q == null) throw fail("问题不存在");
            JsonObject p = new JsonObject();
            p.addProperty("userId", num(u, "id"));
            p.addProperty("name", s(r, "name"));
            p.addProperty("synopsis", State.unescape(s(r, "synopsis")));
            // Only the first file part is stored, under the file name the client sent.
            p.addProperty("link", st.store((String) r.files.get(0)[0], (byte[]) r.files.get(0)[1]));
            p.addProperty("date", State.now());
            if (answer) {
                p.addProperty("problemId", num(q, "id"));
                st.insert("answers", p);
                // Setting status "1" marks the question answered; qaBean always reports answer
                // rows themselves with status "1".
                q.addProperty("status", "1");
                return ok("回答成功");
            }
            // isOpen defaults to "0" when the client sends none.
            p.addProperty("isOpen", s(r, "isOpen") == null ? "0" : s(r, "isOpen"));
            p.addProperty("status", "0");
            st.insert("problems", p);
            return ok("提问成功");
        });
        on("VideoProblemsController/videoProblemsAll", r -> {
            String kw = s(r, "keyword") == null ? "" : s(r, "keyword").trim();
            // No login is needed and all users' questions are searched; a missing keyword becomes
            // "", which matches every row.
            List<JsonObject> qs = rows("problems", q -> str(q, "synopsis").contains(kw));
            Collections.reverse(qs);
            return data(list(page(r, qs), this::qaBean));
        });

        // ---------------- categories, collects, watch history ----------------
        on("StuCategoryController/stuCategoryalljson", r -> {
            List<JsonObject> cs = new ArrayList<>(st.t("categories"));
            // Ascending by the sort field, on a copy of the table.
            cs.sort((a, b) -> num(a, "sort") - num(b, "sort"));
            return data(list(cs, c -> {
                JsonObject o = pick(c, "id", "category", "sort", "title", "imgUrl");
                // Both imgUrl and imgurl keys carry the same value.
                o.addProperty("imgurl", str(c, "imgUrl"));
                return o;
            }));
        });
        on("StuCategoryController/stuSecondCategoryalljson", r -> {
            int id = i(r, "id", 0);
            List<JsonObject> cs = rows("seconds", c -> num(c, "category_id") == id);
            cs.sort((a, b) -> num(a, "sort") - num(b, "sort"));
            return data(list(cs, c -> pick(c, "id", "sort", "title")));
        });
        on("StuPraiseController/stuPraiseOperation", r -> {
            JsonObject u = me(r);
            int id = i(r, "id", 0), type = i(r, "type", 0);
            // type 1 toggles a collect on a video that video() has checked exists; type 2 toggles
            // a like on an existing comment.
            if (type == 1) return ok(st.toggle("collects", num(u, "id"), "videoId", num(video(r, "id"), "id")) ? "收藏成功" : "取消收藏");
            if (type != 2) throw fail("类型错误");
            if (st.byId("comments", id) == null) throw fail("评论不存在");
            return ok(st.toggle("likes", num(u, "id"), "commentId", id) ? "点赞成功" : "取消点赞");
        });
        on("StuPraiseController/stuPraisepraiseRmove", r -> {
            JsonObject u = me(r);
            // Accepts a comma-separated id list; parts that are not numbers are skipped.
            List<Integer> ids = ids(s(r, "id"));
            st.t("collects").removeIf(c -> num(c, "userId") == num(u, "id") && ids.contains(num(c, "videoId")));
            return ok("取消成功");
        });
        on("StuWatchController/stuWatchadd", r -> {
            JsonObject u = me(r), v = video(r, "id");
            // One history row per user and video. The watch count rises only when the row is new,
            // so repeat views just refresh the time and move the row.
            JsonObject h = st.find("history", x -> num(x, "userId") == num(u, "id") && num(x, "videoId") == num(v, "id"));
            if (h == null) {
                h = new JsonObject();
                h.addProperty("userId", num(u, "id"));
                h.addProperty("videoId", num(v, "id"));
                v.addProperty("watch", num(v, "watch") + 1);
            }
            st.t("history").remove(h);
            st.t("history").add(h);   // the list stays in order of the latest view
            h.addProperty("time", State.now());
            return ok("成功");
        });
        on("StuWatchController/stuWatchRmove", r -> {
            JsonObject u = me(r);
            List<Integer> ids = ids(s(r, "id"));
            st.t("history").removeIf(h -> num(h, "userId") == num(u, "id") && ids.contains(num(h, "videoId")));
            return ok("删除成功");
        });

        // ---------------- members ----------------
        on("MemberController/MemberAll", r -> data(list(st.t("tiers"), JsonObject::deepCopy)));
        on("VipController/vipAll", r -> {
            admin(me(r));
            // A user counts as a member when State.membership returns a row.
            List<JsonObject> vips = rows("users", u -> st.membership(u) != null);
            JsonObject o = data(list(vips, u -> {
                // The caller's first address is used, with its parts joined without separators.
                JsonObject m = st.membership(u), a = st.find("addresses", x -> num(x, "userId") == num(u, "id"));
                m.addProperty("userId", num(u, "id"));
                JsonObject w = pick(u, "phone", "name");
                w.addProperty("ip", u.has("ip") ? str(u, "ip") : "");
                m.add("user", w);
                m.addProperty("address", a == null ? "" : str(a, "province") + str(a, "city") + str(a, "district") + str(a, "site"));
                return m;
            }));
            // vipsum is the member count as a string.
            o.addProperty("vipsum", "" + vips.size());
            return o;
        });
        on("VipController/vipPrice", r -> {
            JsonObject u = me(r);
            String payway = payway(r);
            // id defaults to 1, so a body without an id buys tier 1.
            JsonObject t = st.byId("tiers", i(r, "id", 1));
            if (t == null) throw fail("会员套餐不存在");
            // Order type "6" is a membership purchase; tierId is added before the order goes to
            // st.pay.
            JsonObject o = order(u, "6", dbl(t, "money"), "充值:" + str(t, "memberName"));
            o.addProperty("tierId", num(t, "id"));
            return data(st.pay(o, payway));
        });

        // ---------------- orders ----------------
        on("IndentController/IndentUserPurchase", r -> {
            JsonObject u = me(r);
            // Lists the caller's undeleted orders in every status, newest first.
            List<JsonObject> os = rows("orders", o -> own(o, u) != null && !o.has("deleted"));
            Collections.reverse(os);
            return data(list(os, this::orderBean));
        });
        // Unlike IndentUserPurchase, bills lists paid orders only.
        on("IndentController/IndentUserAll", r -> data(list(bills(me(r)), this::orderBean)));
        on("IndentController/RepaymentsPay", r -> {
            JsonObject u = me(r);
            String payway = payway(r);
            // pending lets only the caller's undeleted orders with status "1" be paid again.
            JsonObject o = pending(u, i(r, "indentId", 0));
            return data(st.pay(o, payway));
        });
        on("IndentController/cancellationIndent", r -> {
            JsonObject u = me(r), o = pending(u, i(r, "indentId", 0));
            // Status "3" marks the order cancelled, and the user is told through a type-3 notice.
            o.addProperty("status", "3");
            st.notice(num(u, "id"), "3", "订单" + str(o, "ordercode") + "已取消：" + str(o, "body"));
            return ok("订单已取消");
        });
        on("IndentController/deleteIndent", r -> {
            JsonObject o = own(st.byId("orders", i(r, "id", 0)), me(r));
            if (o == null || o.has("deleted")) throw fail("订单不存在");
            // Deletion only sets a flag: every list and lookup here skips flagged orders, but the
            // row stays in the table.
            o.addProperty("deleted", true);
            return ok("删除成功");
        });

        // ---------------- applications ----------------
        on("ApplyController/ApplyUserKey", r -> {
            JsonObject a = own(st.byId("applications", i(r, "id", 0)), me(r));
            if (a == null) throw fail("申请不存在");
            // Shows only the caller's own application.
            return data(pick(a, "name", "companyName", "industry", "phone", "site"));
        });
        on("ApplyIndentController/ApplyPriceOrder", r -> {
            JsonObject u = me(r);
            String payway = payway(r);
            if (blank(s(r, "name")) || blank(s(r, "phone"))) throw fail("请填写姓名和电话");
            // The row is built from selected body keys; company_name is stored as companyName.
            JsonObject a = pick(r.b, "name", "industry", "phone", "site");
            a.addProperty("companyName", s(r, "company_name"));
            a.addProperty("userId", num(u, "id"));
            st.insert("applications", a);
            // The classes row with key "apply" gives the price and the title used in the order
            // body.
            JsonObject c = st.find("classes", x -> "apply".equals(str(x, "key")));
            JsonObject o = order(u, "1", dbl(c, "price"), str(c, "title") + ":" + s(r, "name"));
            o.addProperty("applicationId", num(a, "id"));
            return data(st.pay(o, payway));
        });

        // ---------------- books ----------------
        on("BooksController/BooksAll", r -> data(list(st.t("books"), b -> pick(b, "id", "name", "title", "describ", "thumb", "money"))));
        on("BooksController/Booksid", r -> {
            JsonArray a = new JsonArray();
            // A single book is sent inside an array.
            a.add(bookBean(book(r)));
            return data(a);
        });
        on("BooksController/Booksiurchase", r -> {
            JsonObject u = me(r), o = new JsonObject();
            o.add("booksWithBLOBs", bookBean(book(r)));
            // locationid defaults to -1, so a missing or foreign address leaves the location key
            // out.
            JsonObject a = own(st.byId("addresses", i(r, "locationid", -1)), u);
            if (a != null) o.add("location", a.deepCopy());
            return data(o);
        });
        on("BooksIndentController/booksPrice", r -> {
            JsonObject u = me(r);
            String payway = payway(r);
            JsonObject b = book(r), a = own(st.byId("addresses", i(r, "location_id", 0)), u);
            // count defaults to 1. The price is money times count, e.g. 12.5 × 3 = 37.5, before
            // State.money.
            int count = i(r, "count", 1);
            if (a == null) throw fail("请选择收货地址");
            if (count < 1) throw fail("购买数量至少为1");
            JsonObject o = order(u, "4", dbl(b, "money") * count, "购书:" + str(b, "name") + " x" + count);
            o.addProperty("bookId", num(b, "id"));
            o.addProperty("count", count);
            // The address is copied into the order, so later edits to the address row do not
            // change the order.
            o.add("address", a.deepCopy());
            return data(st.pay(o, payway));
        });

        // ---------------- addresses ----------------
        on("LocationController/LocationUserid", r -> data(list(mine("addresses", me(r)), this::addressBean)));
        on("LocationController/LocationAlter", r -> {
            JsonObject u = me(r);
            String[] keys = {"name", "phone", "province", "city", "district", "site"};
            // All six fields must be non-blank for both new and edited addresses.
            for (String k : keys) if (blank(s(r, k))) throw fail("请填写完整的收货信息");
            JsonObject a;
            // An id above 0 edits one of the caller's addresses. Otherwise a new row is inserted
            // first and filled by the loop below, on the same object.
            if (i(r, "id", 0) > 0) {
                a = own(st.byId("addresses", i(r, "id", 0)), u);
                if (a == null) throw fail("地址不存在");
            } else {
                a = new JsonObject();
                a.addProperty("userId", num(u, "id"));
                st.insert("addresses", a);
            }
            // Values are trimmed before they are stored.
            for (String k : keys) a.addProperty(k, s(r, k).trim());
            return ok("保存成功");
        });
        on("LocationController/LocationRemove", r -> {
            JsonObject a = own(st.byId("addresses", i(r, "id", 0)), me(r));
            if (a == null) throw fail("地址不存在");
            st.t("addresses").remove(a);
            return ok("删除成功");
        });

        // ---------------- feedback, notices, version, agreement ----------------
        on("FeedbackController/feedbackcsdselectAll", r -> {
            List<JsonObject> fs = mine("feedback", me(r));
            Collections.reverse(fs);
            return data(list(fs, f -> pick(f, "id", "suggest", "date")));
        });
        on("FeedbackController/feedbackcsdadd", r -> {
            JsonObject u = me(r);
            if (blank(s(r, "suggest"))) throw fail("反馈内容不能为空");
            JsonObject f = new JsonObject();
            f.addProperty("userId", num(u, "id"));
            f.addProperty("suggest", s(r, "suggest"));
            f.addProperty("date", State.now());
            st.insert("feedback", f);
            return ok("反馈成功");
        });
        on("InformationController/informationuserid", r -> {
            JsonObject u = who(r);
            // userId -1 marks a notice for everyone; a caller who is not logged in sees only
            // those.
            List<JsonObject> ns = rows("notices", n -> num(n, "userId") == -1 || u != null && num(n, "userId") == num(u, "id"));
            // Newest time first, compared as strings; equal times put the higher id first.
            ns.sort((a, b) -> str(b, "time").equals(str(a, "time")) ? num(b, "id") - num(a, "id") : str(b, "time").compareTo(str(a, "time")));
            return data(list(ns, n -> pick(n, "id", "userId", "type", "body", "time")));
        });
        on("InformationController/informationremove", r -> {
            JsonObject u = me(r), n = st.byId("notices", i(r, "id", 0));
            if (n == null) throw fail("通知不存在");
            // A notice for everyone is refused with its own message; another user's notice answers
            // as if missing.
            if (num(n, "userId") != num(u, "id")) throw fail(num(n, "userId") == -1 ? "系统通知不能删除" : "通知不存在");
            st.t("notices").remove(n);
            return ok("删除成功");
        });
        on("VersionsController/VersionsSelect", r -> {
            // The first version row is copied, so prefixing a relative URL with st.base does not
            // change the table.
            JsonObject v = st.t("version").get(0).deepCopy();
            String url = str(v, "url");
            if (!url.isEmpty() && !url.startsWith("http")) v.addProperty("url", st.base + url);
            return data(v);
        });
        on("AgreementController/agreement", r -> {
            JsonObject a = st.byId("agreements", i(r, "id", 0));
            if (a == null) throw fail("协议不存在");
            return data(pick(a, "id", "text"));
        });

        // ---------------- WeChat sign-in (the OAuth code stands for the WeChat identity) ----------------
        on("WechatController/wxLogin", r -> {
            String code = s(r, "code");
            if (blank(code)) throw fail("微信授权失败");
            // The code is used as the key. An unknown code creates a new row with no user.
            JsonObject w = st.find("wechat", x -> code.equals(str(x, "key")));
            if (w == null) {
                w = new JsonObject();
                w.addProperty("key", code);
                st.insert("wechat", w);
            }
            JsonObject u = st.byId("users", num(w, "userId")), o = ok("成功");
            // characteristic "1" means the code is linked to an account, and a token is issued.
            // Otherwise data carries the wechat row id, which the client passes as wechatid to
            // code login.
            o.addProperty("characteristic", u == null ? "0" : "1");
            if (u != null) o.addProperty("token", st.login(u));
            o.addProperty("data", u == null ? num(w, "id") : 0);
            return o;
        });
    }

    /**
     * Registers or replaces the handler for a path.
     */
    void on(String path, H h) { routes.put(path, h); }

    // ---------------- users and rights ----------------
    /** The user named by the body's token; else 401.1 (no token), 401.2 (superseded or unknown), 408 (expired). */
    JsonObject me(Req r) {
        // The string "null" counts as no token, like an empty one.
        String tok = s(r, "token");
        if (blank(tok) || "null".equals(tok)) throw new Fail("401.1", "用户未登录");
        JsonObject s = st.find("sessions", x -> tok.equals(str(x, "token")));
        JsonObject u = s == null ? null : st.byId("users", num(s, "userId"));
        // A token with no session, a missing user, or a session marked superseded all give 401.2.
        if (u == null || s.has("superseded")) throw new Fail("401.2", "账号已在其他设备登录");
        // The session time is stored as milliseconds in a string; the token expires once
        // TOKEN_LIFE_MS has passed since then.
        if (Long.parseLong(str(s, "time")) + State.TOKEN_LIFE_MS < System.currentTimeMillis()) throw new Fail("408", "登录已过期");
        return u;
    }

    /**
     * Any Fail from me gives null, so an expired or superseded token reads the same as not logged
     * in.
     */
    JsonObject who(Req r) {
        try { return me(r); } catch (Fail f) { return null; }
    }

    /**
     * Ranks 3, 4 and 5 are admin ranks; other ranks are not.
     */
    static boolean isAdmin(JsonObject u) { return num(u, "rank") >= 3 && num(u, "rank") <= 5; }

    /** Teachers (videoType "1") and admins review and answer questions. */
    static boolean isStaff(JsonObject u) { return "1".equals(str(u, "videoType")) || isAdmin(u); }

    /**
     * Throws a 600 Fail for non-admins, so a handler can call it as a single guard line.
     */
    static void admin(JsonObject u) { if (!isAdmin(u)) throw fail("无权操作"); }

    static void staff(JsonObject u) { if (!isStaff(u)) throw fail("无权操作"); }

    /**
     * The WeChat row linked to this user, or null when there is none.
     */
    JsonObject wechatOf(JsonObject u) { return st.find("wechat", w -> num(w, "userId") == num(u, "id")); }

    /**
     * Gives null for a missing row or another user's row, so callers report "not found" in both
     * cases instead of revealing that the row exists.
     */
    static JsonObject own(JsonObject row, JsonObject u) { return row != null && num(row, "userId") == num(u, "id") ? row : null; }

    /**
     * Every row of the table with this user's id, in table order.
     */
    List<JsonObject> mine(String table, JsonObject u) { return rows(table, o -> num(o, "userId") == num(u, "id")); }

    /**
     * True when the like table has a row for this user and comment.
     */
    boolean liked(String table, JsonObject u, JsonObject c) {
        return st.find(table, l -> num(l, "userId") == num(u, "id") && num(l, "commentId") == num(c, "id")) != null;
    }

    // ---------------- lookups ----------------
    JsonObject video(Req r, String key) {
        // A missing or unparsable id becomes 0, which is passed to byId like any other id; no row
        // means a 600 reply.
        JsonObject v = st.byId("videos", i(r, key, 0));
        if (v == null) throw fail("视频不存在");
        return v;
    }

    /**
     * Looks the book up by the body's id and fails with 600 when there is none.
     */
    JsonObject book(Req r) {
        JsonObject b = st.byId("books", i(r, "id", 0));
        if (b == null) throw fail("图书不存在");
        return b;
    }

    /**
     * A foreign or deleted order answers 订单不存在; an order of the caller's that is not awaiting
     * payment gets its own message.
     */
    JsonObject pending(JsonObject u, int id) {
        JsonObject o = own(st.byId("orders", id), u);
        if (o == null || o.has("deleted")) throw fail("订单不存在");
        if (!"1".equals(str(o, "status"))) throw fail("订单不是待支付状态");
        return o;
    }

    /**
     * The caller's paid, undeleted orders, newest first.
     */
    List<JsonObject> bills(JsonObject u) {
        List<JsonObject> os = rows("orders", o -> own(o, u) != null && !o.has("deleted") && "2".equals(str(o, "status")));
        Collections.reverse(os);
        return os;
    }

    /**
     * Order status "1" means awaiting payment. The row is inserted before ordercode is built,
     * because the code uses the id that the insert leaves on it.
     */
    JsonObject order(JsonObject u, String type, double price, String body) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", num(u, "id"));
        o.addProperty("type", type);
        o.addProperty("status", "1");
        o.addProperty("price", State.money(price));
        o.addProperty("body", body);
        o.addProperty("time", State.now());
        st.insert("orders", o);
        // ordercode is the digits of the current time followed by the id padded to four digits,
        // e.g. id 42 ends in 0042; ids above 9999 simply add digits.
        o.addProperty("ordercode", State.now().replaceAll("\\D", "") + String.format("%04d", num(o, "id")));
        st.notice(num(u, "id"), "3", "订单" + str(o, "ordercode") + "已创建，待支付：" + body);
        return o;
    }

    /**
     * The class is found by key, and the body needs an idCar of at least 15 characters after
     * trimming, a name and an 11-digit phone.
     */
    H signUp(String key) {
        return r -> {
            JsonObject u = me(r);
            String payway = payway(r), idCar = s(r, "idCar"), phone = s(r, "phone");
            JsonObject c = st.find("classes", x -> key.equals(str(x, "key")));
            if (idCar == null || idCar.trim().length() < 15 || blank(s(r, "name")) || phone == null || !phone.matches("\\d{11}"))
                throw fail("请填写完整的报名信息");
            // Only the listed body keys are copied into the sign-up row; the sign-up is stored
            // before the order that refers to it.
            JsonObject sg = pick(r.b, "idCar", "name", "sex", "age", "phone", "province", "city", "area", "corporateName");
            sg.addProperty("userId", num(u, "id"));
            sg.addProperty("classId", num(c, "id"));
            st.insert("signups", sg);
            // Order type "5" is a class sign-up; taggableType and signupId tie the order to the
            // class kind and the sign-up row.
            JsonObject o = order(u, "5", dbl(c, "price"), "报名:" + str(c, "title"));
            o.addProperty("taggableType", str(c, "taggableType"));
            o.addProperty("signupId", num(sg, "id"));
            return data(st.pay(o, payway));
        };
    }

    // ---------------- reply shapes (the app's Beans) ----------------
    JsonObject userBean(JsonObject u) {   // DataBean
        // Without a membership the user gets type "0" and empty start and end times; with one,
        // type "1" and the tier's dates.
        JsonObject d = pick(u, "id", "phone", "name", "headimgurl", "rank", "videoType", "ip");
        JsonObject m = st.membership(u);
        d.addProperty("type", m == null ? "0" : "1");
        d.addProperty("memberName", m == null ? "普通用户" : str(m, "memberName"));
        d.addProperty("begintime", m == null ? "" : str(m, "begintime"));
        d.addProperty("endtime", m == null ? "" : str(m, "endtime"));
        d.addProperty("withdraw", dbl(u, "withdraw"));
        d.addProperty("profit", dbl(u, "profit"));
        // Both keys carry the same flag.
        d.addProperty("bindWechat", wechatOf(u) != null);
        d.addProperty("isBindWechat", wechatOf(u) != null);
        return d;
    }

    JsonObject videoItem(JsonObject v) {   // VideoDataBean
        // imgurl is copied as is and repeated under the key imgUrl.
        JsonObject o = pick(v, "id", "name", "title", "imgurl", "duration", "money", "status");
        o.addProperty("imgUrl", str(v, "imgurl"));
        return o;
    }

    JsonObject videoBean(JsonObject v, JsonObject u) {   // VideoBean
        JsonObject o = videoItem(v);
        o.addProperty("synopsis", str(v, "synopsis"));
        o.addProperty("author", str(v, "author"));
        // link is left out unless State.canWatch allows this user, which may be null when no one
        // is logged in.
        if (st.canWatch(v, u)) o.addProperty("link", str(v, "link"));
        // The count of collects on this video across all users, as a string.
        o.addProperty("snmpraise", "" + rows("collects", c -> num(c, "videoId") == num(v, "id")).size());
        o.addProperty("snmpraise_status", u != null && st.find("collects", c -> num(c, "videoId") == num(v, "id")
                && num(c, "userId") == num(u, "id")) != null ? "1" : "0");
        o.addProperty("snmwatch", num(v, "watch"));
        JsonArray cs = new JsonArray();
        // Each category id is resolved to id, category and title; an id with no row gives an empty
        // object.
        for (JsonElement id : v.getAsJsonArray("categories")) cs.add(pick(st.byId("categories", id.getAsInt()), "id", "category", "title"));
        o.add("stuCategoryList", cs);
        o.addProperty("select", false);
        return o;
    }

    JsonObject bookBean(JsonObject b) {   // BooksidBean
        JsonObject o = pick(b, "id", "name", "title", "author", "press", "describ", "money", "thumb", "catalog", "isbn");
        o.addProperty("buy_count", st.sold(b));
        return o;
    }

    JsonObject orderBean(JsonObject o) {   // IndentBean
        JsonObject b = pick(o, "id", "ordercode", "type", "status", "price", "body", "time");
        // Paid orders get the prefix "-"; all other statuses get "".
        b.addProperty("prefix", "2".equals(str(o, "status")) ? "-" : "");
        b.addProperty("taggableType", o.has("taggableType") ? str(o, "taggableType") : "");
        return b;
    }

    JsonObject addressBean(JsonObject a) { return pick(a, "id", "name", "phone", "province", "city", "district", "site"); }

    JsonObject qaBean(JsonObject p) {   // VideoPlayDataBean, for a question or an answer
        JsonObject o = pick(p, "id", "synopsis", "link", "isOpen");
        JsonObject w = st.byId("users", num(p, "userId"));
        // Answers always show status "1"; a question shows its own status.
        o.addProperty("status", p.has("problemId") ? "1" : str(p, "status"));
        o.addProperty("userName", str(w, "name"));
        o.addProperty("imgUrl", str(w, "headimgurl"));
        o.addProperty("imgurl", str(w, "headimgurl"));
        // The stored date is passed through State.iso before it is sent.
        o.addProperty("date", State.iso(str(p, "date")));
        return o;
    }

    JsonObject askBean(JsonObject a) {   // AskBean
        JsonObject o = pick(a, "id", "title", "synopsis", "date", "examine");
        JsonObject w = st.byId("users", num(a, "userId"));
        o.addProperty("name", str(w, "name"));
        o.addProperty("headimgurl", str(w, "headimgurl"));
        // Counts only top-level answers to this question.
        o.addProperty("person", "" + rows("askComments", c -> num(c, "askId") == num(a, "id") && num(c, "parentId") == 0).size());
        return o;
    }

    JsonObject askComment(JsonObject c, JsonObject u) {   // AskcommentsBean
        JsonObject o = pick(c, "id", "content", "date");
        JsonObject w = st.byId("users", num(c, "userId"));
        o.addProperty("username", str(w, "name"));
        o.addProperty("headimgurl", str(w, "headimgurl"));
        o.addProperty("userstatus", isStaff(w) ? "4" : "0");   // "4": a teacher's answer, pinned with a badge
        o.addProperty("praisestatus", u != null && liked("askLikes", u, c) ? "1" : "0");
        // Counts the direct replies to this answer.
        o.addProperty("person", "" + rows("askComments", x -> num(x, "parentId") == num(c, "id")).size());
        return o;
    }

    // ---------------- request and reply helpers ----------------
    static String s(Req r, String k) { return str(r.b, k); }

    /**
     * Parsed as a double and truncated toward zero, so "3.0" gives 3, "2.9" gives 2 and "-1.5"
     * gives -1; a null, missing or non-numeric value gives def.
     */
    static int i(Req r, String k, int def) {
        try { return (int) Double.parseDouble(s(r, k).trim()); } catch (RuntimeException e) { return def; }
    }

    /**
     * Splits on commas and trims each part, e.g. "1, x,3" gives [1, 3]; null or "" gives an empty
     * list.
     */
    static List<Integer> ids(String csv) {
        List<Integer> l = new ArrayList<>();
        for (String p : (csv == null ? "" : csv).split(",")) {
            try { l.add(Integer.parseInt(p.trim())); } catch (NumberFormatException ignored) { }
        }
        return l;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    /**
     * Exactly 11 digits, nothing more or less, or a 600 Fail.
     */
    static String phone(Req r) {
        String p = s(r, "phone");
        if (p == null || !p.matches("\\d{11}")) throw fail("手机号格式不正确");
        return p;
    }

    /**
     * A missing or blank payway gets 408.8; any value other than "1" or "2" gets 600.
     */
    static String payway(Req r) {
        String p = s(r, "payway");
        if (blank(p)) throw new Fail("408.8", "支付方式不能为空");
        if (!"1".equals(p) && !"2".equals(p)) throw fail("不支持的支付方式");
        return p;
    }

    /**
     * The plain business error: status "600" with the given message.
     */
    static Fail fail(String msg) { return new Fail("600", msg); }

    /**
     * The rows that pass p, in table order, in a new list.
     */
    List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        return st.t(table).stream().filter(p).collect(Collectors.toList());
    }

    /**
     * A missing or non-positive pageSize returns everything, and pageNum below 1 counts as 1. For
     * 25 rows with size 10, page 3 gives rows 20 to 24 and page 5 an empty list.
     */
    static List<JsonObject> page(Req r, List<JsonObject> all) {
        int num = Math.max(1, i(r, "pageNum", 1)), size = i(r, "pageSize", 0);
        if (size <= 0) return all;
        int from = Math.min(all.size(), (num - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * Keeps the row order and shapes each row with f.
     */
    static JsonArray list(List<JsonObject> rows, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(f.apply(o));
        return a;
    }

    /**
     * Keys missing from src are left out rather than set to null, and a null src gives an empty
     * object; each value is deep-copied.
     */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src != null && src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /**
     * Success reply with status "200" and no data.
     */
    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "200");
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * A success reply with msg 成功 and the given element as data.
     */
    static JsonObject data(JsonElement d) {
        JsonObject o = ok("成功");
        o.add("data", d);
        return o;
    }
}
