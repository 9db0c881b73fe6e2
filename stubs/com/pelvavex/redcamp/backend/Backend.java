/*
 * Replacement of the app's backend (the real server can't be had): the endpoints of UserApi,
 * GrowApi, RoomApi and UpdateApi that the app's screens call, served
 * on 127.0.0.1 from in-memory state, with the pictures (a solid colour each) and pages it names. Start it with Backend.start() (tests) or its main (the start
 * command); it sets the `redcamp.api` system property that model.remote reads as APP_DOMAIN.
 * It runs the IM server replacement beside it (`pelvavex.im.host`), where each user is known by its
 * phone with the IM token that user/info gives the app.
 */
package com.pelvavex.redcamp.backend;

import com.google.gson.Gson;
import com.oimcore.OIMServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Backend {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int TOKEN_INVALID = 401;
    public static final int REFUSED = 403;
    public static final int NOT_FOUND = 404;

    private static Backend running;

    private final HttpServer server;
    /** The IM server the users are registered with (the manifest's IM app key and secret). */
    public final OIMServer im = new OIMServer("redcamp", "redcamp-im").start();
    /** Users by tenant code + "/" + account; each holds its password and its profile. */
    private final Map<String, JsonObject> users = new HashMap<>();
    /** The user each live token stands for. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** Codes sent to phones, for the password reset. */
    private final Map<String, String> codes = new HashMap<>();
    /** Per tenant: banners, red courses, school courses, rooms; the newest app version. */
    private final Map<String, JsonArray> banners = new HashMap<>();
    private final Map<String, JsonArray> redCourses = new HashMap<>();
    private final Map<String, JsonArray> schoolCourses = new HashMap<>();
    private final Map<String, JsonArray> rooms = new HashMap<>();
    /** Per tenant: mini courses (each with its kind, "type"), knowledge tabs, knowledge courses (with their "tabId"). */
    private final Map<String, JsonArray> miniCourses = new HashMap<>();
    private final Map<String, JsonArray> knowledgeTabs = new HashMap<>();
    private final Map<String, JsonArray> knowledge = new HashMap<>();
    private final Map<String, JsonObject> versions = new HashMap<>();
    /** Course progress per user id + "/" + course id: the position (ms) and whether finished. */
    private final Map<String, JsonObject> progress = new HashMap<>();
    /** Points per user id + "/" + day + "/" + event id. */
    private final Map<String, Integer> points = new HashMap<>();
    /** Per tenant: the study plans (course, exam or training) assigned to its users. */
    private final Map<String, JsonArray> plans = new HashMap<>();
    /** Posts per topic id, oldest first; point orders per user id, oldest first. */
    private final Map<String, JsonArray> posts = new HashMap<>();
    private final Map<String, JsonArray> orders = new HashMap<>();
    /** Schedules per user id. */
    private final Map<String, JsonArray> schedules = new HashMap<>();
    /** Homework per user id (each with its answer once given); uploaded pictures by their address path. */
    private final Map<String, JsonArray> homework = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** The mine tab: feedback per user id (text and picture sizes); each user's word and address by user id. */
    private final Map<String, JsonArray> feedback = new HashMap<>();
    private final Map<String, String> words = new HashMap<>();
    private final Map<String, String> addresses = new HashMap<>();
    /** The sign-up dictionaries (nation, administrative level, political status: code and name each), the party organisations and their posts. */
    private final JsonObject dictionary = new JsonObject();
    private final JsonArray orgs = new JsonArray();
    private final Map<String, JsonArray> stations = new HashMap<>();
    /** Per tenant: the activity categories ("全部" first) and the questionnaires. */
    private final Map<String, JsonArray> activityCategories = new HashMap<>();
    private final Map<String, JsonArray> questionnaires = new HashMap<>();
    /** Per tenant: the activities, each with the ids of the users signed up ("registrants") and signed in ("signedIn", once one has). */
    private final Map<String, JsonArray> activities = new HashMap<>();
    /** Per tenant: the dynamic tabs and the dynamics (each with its "tabId"), the news tabs and the news, the notices; oldest first. */
    private final Map<String, JsonArray> dynamicTabs = new HashMap<>();
    private final Map<String, JsonArray> dynamics = new HashMap<>();
    private final Map<String, JsonArray> newsTabs = new HashMap<>();
    private final Map<String, JsonArray> news = new HashMap<>();
    private final Map<String, JsonArray> notices = new HashMap<>();
    /** Per tenant: the materials' folders and files, each under its folder ("parentId", "" at the top). */
    private final Map<String, JsonArray> folders = new HashMap<>();
    /** Per user id: the materials' files the user downloaded, last first. */
    private final Map<String, JsonArray> recentFiles = new HashMap<>();
    /**
     * Per tenant: the course list's tabs (each with its second-level tabs, "children"), its courses
     * (with "tabId" and "secondTabId"), the study materials (name and address).
     */
    private final Map<String, JsonArray> courseTabs = new HashMap<>();
    private final Map<String, JsonArray> catalog = new HashMap<>();
    private final Map<String, JsonArray> studyData = new HashMap<>();
    /** The kinds of rooms; the checks of sign-ups by user id (2 passed, 3 not passed; none yet: waiting). */
    private final JsonArray roomCategories = new JsonArray();
    private final Map<String, Integer> audits = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    /** The code of the study check last drawn. */
    private String checkCode;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The backend of this process, started on a free port the first time, with the example tenant; the IM SDK is pointed at its IM server. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            running.seed();
            System.setProperty("redcamp.api", running.url());
        }
        System.setProperty("pelvavex.im.host", running.im.url());
        return running;
    }

    public static void main(String[] args) throws Exception {
        Backend b = args.length > 0 ? new Backend(Integer.parseInt(args[0])) : start();
        if (args.length > 0) b.seed();
        System.out.println("backend at " + b.url() + ", IM server at " + b.im.url() + " - log in with company 1001, phone 13800000001, password 123456");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The example tenant 1001: two users, a banner, courses, a room and the current version. */
    private void seed() {
        addUser("1001", "13800000001", "123456", "张三", 1);
        addUser("1001", "13800000002", "654321", "李老师", 2);
        addBanner("1001", "红色课堂开课了", url() + "img/banner1.png", url() + "h5/news?id=1");
        JsonObject live = addCourse("1001", true, "党史学习第一讲", 120);
        live.addProperty("liveStatus", 2);
        live.addProperty("teacherAccount", "13800000002");   // 李老师 gives it
        lecture(live, System.currentTimeMillis() - 3600000L, 0);
        JsonObject replay = addCourse("1001", true, "新时代党建专题", 86);
        replay.addProperty("liveStatus", 3);
        replay.addProperty("url", url() + "video/replay" + replay.get("id").getAsString() + ".mp4");
        lecture(replay, java.time.LocalDateTime.of(2025, 6, 28, 19, 30).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(), 235);
        JsonObject next = addCourse("1001", true, "红色家风故事", 0);
        next.addProperty("liveStatus", 1);
        lecture(next, System.currentTimeMillis() + 3 * 86400000L, 0);
        JsonObject school = addCourse("1001", false, "基层党务工作实务", 48);
        school.addProperty("isVerify", true);   // the player asks for the study check's code at 5 minutes
        school.add("validateTime", new Gson().toJsonTree(List.of("300")));
        addMiniCourse("1001", "1", "三分钟读懂党章", "王老师", 185);
        addMiniCourse("1001", "2", "入党誓词的由来", "李老师", 240);
        String theory = addKnowledgeTab("1001", "理论学习");
        addKnowledgeTab("1001", "党规党纪");
        addKnowledge("1001", theory, "习近平新时代中国特色社会主义思想概论", 35);
        addRoom("1001", "13800000001", "支部学习会", "2026-12-14 09:00");
        setVersion("1001", 1, "1.0");
        setUnit("1001", "13800000001", "第一党支部");
        setUnit("1001", "13800000002", "党校教研室");
        long day = 86400000L, now = System.currentTimeMillis();
        addPlan("1001", "学习党章党规", 1, now - day, now + 30 * day);
        addPlan("1001", "党史知识测试", 2, now + 2 * day, now + 3 * day);
        addPlan("1001", "发展党员工作培训", 3, now - 30 * day, now - day);
        addOrder("1001", "13800000001", "党徽胸针", 2, 300, "顺丰", "SF1234567890");
        addOrder("1001", "13800000001", "党史电子书", 1, 100, null, null);
        addOrder("1001", "13800000002", "学习笔记本", 2, 150, null, null);
        addHomework("1001", "13800000001", "学习心得", "结合党史学习谈谈体会，不少于300字。",
                url() + "img/homework1.png");
        addHomework("1001", "13800000001", "观看红色电影", "观看一部红色电影，写下观后感。");
        setProgress("1001", "13800000001", list(redCourses, "1001").get(1).getAsJsonObject().get("id").getAsString(), 600000, true);
        setProgress("1001", "13800000001", list(schoolCourses, "1001").get(0).getAsJsonObject().get("id").getAsString(), 120000, false);
        addDictionary("NATION", "01", "汉族");
        addDictionary("NATION", "02", "蒙古族");
        addDictionary("NATION", "03", "回族");
        addDictionary("ADMINISTRATIVE_LEVEL", "1", "科员");
        addDictionary("ADMINISTRATIVE_LEVEL", "2", "科级");
        addDictionary("ADMINISTRATIVE_LEVEL", "3", "处级");
        addDictionary("POLICITAL_STATUS", "1", "中共党员");
        addDictionary("POLICITAL_STATUS", "2", "中共预备党员");
        addDictionary("POLICITAL_STATUS", "3", "共青团员");
        for (String c : new String[]{"全部", "主题党日", "志愿服务", "学习交流"}) addActivityCategory("1001", c);
        for (String q : new String[]{"活动满意度调查", "学习心得反馈"}) addQuestionnaire("1001", q);
        addOrg("第一党支部", "支部书记", "组织委员", "党员");
        addOrg("第二党支部", "宣传委员", "党员");
        addActivity("1001", "重温入党誓词主题党日", "主题党日", "党员活动室", now + day, now + day + 2 * 3600000L);
        String branch = addTab(dynamicTabs, "1001", "支部动态");
        addTab(dynamicTabs, "1001", "工作动态");
        addDynamic("1001", branch, "第一党支部开展主题党日活动", "全体党员重温入党誓词。", "第一党支部", 1);
        String politics = addTab(newsTabs, "1001", "时政要闻");
        String building = addTab(newsTabs, "1001", "党建资讯");
        addNews("1001", politics, "学习贯彻全会精神", "宣传部");
        addNews("1001", building, "基层党建工作经验交流", "组织部");
        addNotice("1001", "关于开展党史学习教育的通知", "党委办公室");
        String study = addFolderEntry("1001", "", "党建学习资料", null);
        addFolderEntry("1001", "", "支部工作手册", null);
        String media = addFolderEntry("1001", study, "音视频", null);
        addFolderEntry("1001", study, "党章全文.docx", "中国共产党章程".getBytes(StandardCharsets.UTF_8));
        addFolderEntry("1001", study, "党史学习课件.pptx", "党史学习课件".getBytes(StandardCharsets.UTF_8));
        addFolderEntry("1001", study, "党员学习手册.pdf", "%PDF-1.4 党员学习手册".getBytes(StandardCharsets.UTF_8));
        addFolderEntry("1001", study, "学习积分统计.xlsx", "学习积分统计".getBytes(StandardCharsets.UTF_8));
        addFolderEntry("1001", media, "入党誓词朗诵.mp3", new byte[]{'I', 'D', '3'});
        // the home tab's course list, the plans' items (a course to play, an exam), an exam the user finished, study materials
        addCourseTab("1001", "党建理论", "党史", "党章党规");
        addCourseTab("1001", "业务实务", "组织工作");
        JsonObject charter = addCatalogCourse("1001", "党章党规", "党章党规精讲", 64);
        addCatalogCourse("1001", "党史", "百年党史要览", 52);
        addCatalogCourse("1001", "组织工作", "发展党员工作流程", 30);
        for (JsonElement e : list(plans, "1001")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("category").getAsInt() == 1) addPlanItem(p, charter.get("id").getAsString(), "01");
            if (p.get("category").getAsInt() == 2) addPlanItem(p, "exam-" + p.get("id").getAsString(), "exam");
        }
        JsonObject quiz = addPlan("1001", "入党知识测验", 2, now - 3 * day, now + 10 * day);
        addPlanItem(quiz, "exam-" + quiz.get("id").getAsString(), "exam");
        finishPlan("1001", "13800000001", quiz.get("id").getAsString());
        addStudyData("1001", "党章全文.pdf");
        addStudyData("1001", "入党申请书范文.docx");
        for (String c : new String[]{"视频会议", "培训", "座谈"}) {
            JsonObject k = new JsonObject();
            k.addProperty("id", String.valueOf(nextId++));
            k.addProperty("title", c);
            roomCategories.add(k);
        }
        addUser("3333", "13800000003", "123456", "组织部", 2);   // audits the sign-ups of the register screen's tenant
        for (JsonElement o : orgs) o.getAsJsonObject().addProperty("content", str(o.getAsJsonObject(), "label") + "是基层党组织，负责党员的教育、管理和监督。");
    }

    /** A folder (no content) or a file of the tenant's materials, served for download; its id. */
    public synchronized String addFolderEntry(String tenant, String parentId, String name, byte[] content) {
        JsonObject e = new JsonObject();
        String id = String.valueOf(nextId++);
        e.addProperty("id", id);
        e.addProperty("parentId", parentId);
        e.addProperty("name", name);
        e.addProperty("url", "");
        if (content != null) {
            String path = "/files/folder/" + id + name.substring(name.lastIndexOf('.'));
            files.put(path, content);
            e.addProperty("url", url() + path.substring(1));
        }
        list(folders, tenant).add(e);
        return id;
    }

    /** A course tab with its second-level tabs; answers its id. */
    public synchronized String addCourseTab(String tenant, String name, String... secondTabs) {
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(nextId++));
        t.addProperty("name", name);
        JsonArray children = new JsonArray();
        for (String second : secondTabs) {
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(nextId++));
            c.addProperty("name", second);
            children.add(c);
        }
        t.add("children", children);
        list(courseTabs, tenant).add(t);
        return t.get("id").getAsString();
    }

    /** A course of the course list, under the second-level tab of that name (the player finds it as it finds the school's). */
    public synchronized JsonObject addCatalogCourse(String tenant, String secondTab, String title, int listenCount) {
        JsonObject c = addCourse(tenant, false, title, listenCount);
        list(schoolCourses, tenant).remove(c);
        for (JsonElement t : list(courseTabs, tenant)) {
            for (JsonElement second : having(t.getAsJsonObject().getAsJsonArray("children"), "name", secondTab)) {
                c.add("tabId", t.getAsJsonObject().get("id"));
                c.add("secondTabId", second.getAsJsonObject().get("id"));
            }
        }
        list(catalog, tenant).add(c);
        return c;
    }

    /** An item of a plan: a course (its id, type "01" video or "02" audio) or an exam (type "exam"). */
    public synchronized void addPlanItem(JsonObject plan, String detailId, String type) {
        JsonObject d = new JsonObject();
        d.add("planId", plan.get("id"));
        d.addProperty("detailId", detailId);
        d.addProperty("type", type);
        array(plan, "items").add(d);
    }

    /** The user has finished the plan (as the exam pages report it). */
    public synchronized void finishPlan(String tenant, String account, String planId) {
        JsonObject p = having(list(plans, tenant), "id", planId).get(0).getAsJsonObject();
        array(p, "finishedBy").add(users.get(tenant + "/" + account).getAsJsonObject("vo").get("id"));
    }

    public synchronized void addStudyData(String tenant, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        String path = "/files/data/" + nextId++ + name.substring(name.lastIndexOf('.'));
        files.put(path, name.getBytes(StandardCharsets.UTF_8));
        d.addProperty("url", url() + path.substring(1));
        list(studyData, tenant).add(d);
    }

    /** An activity of the tenant, open to sign up until it ends. */
    public synchronized JsonObject addActivity(String tenant, String name, String categoryName, String location, long startTime, long endTime) {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(nextId++));
        a.addProperty("name", name);
        a.addProperty("photo", url() + "img/activity" + a.get("id").getAsString() + ".png");
        a.addProperty("info", name + "，请准时参加。");
        a.addProperty("categoryName", categoryName);
        a.addProperty("location", location);
        a.addProperty("questionnaireId", "");
        a.addProperty("startTime", startTime);
        a.addProperty("endTime", endTime);
        a.add("registrants", new JsonArray());
        list(activities, tenant).add(a);
        return a;
    }

    /** The unit (party branch, office) the user belongs to. */
    public synchronized void setUnit(String tenant, String account, String unit) {
        users.get(tenant + "/" + account).getAsJsonObject("vo").addProperty("unit", unit);
    }

    /** A study plan of the tenant; category 1 course, 2 exam, 3 training. */
    public synchronized JsonObject addPlan(String tenant, String title, int category, long startTime, long endTime) {
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(nextId++));
        p.addProperty("title", title);
        p.addProperty("category", category);
        p.addProperty("startTime", startTime);
        p.addProperty("endTime", endTime);
        list(plans, tenant).add(p);
        return p;
    }

    /** An order of the user for goods bought with points (type 1 virtual, 2 real goods shipped). */
    public synchronized JsonObject addOrder(String tenant, String account, String goods, int type, int money, String expressName, String expressNo) {
        String userId = users.get(tenant + "/" + account).getAsJsonObject("vo").get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("goodsId", nextId++);
        o.addProperty("userId", Long.parseLong(userId));
        o.addProperty("type", type);
        o.addProperty("fileType", type == 1 ? 1 : 0);
        o.addProperty("imgUrl", url() + "img/goods" + o.get("goodsId").getAsString() + ".png");
        o.addProperty("name", goods);
        o.addProperty("expressName", expressName == null ? "" : expressName);
        o.addProperty("expressNo", expressNo == null ? "" : expressNo);
        o.addProperty("fileName", type == 1 ? goods + ".pdf" : "");
        o.addProperty("remark", "");
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        o.addProperty("money", String.valueOf(money));
        list(orders, userId).add(o);
        return o;
    }

    /** A homework given to the user, with the teacher's pictures; answers with its userHomeworkId. */
    public synchronized long addHomework(String tenant, String account, String name, String content, String... pictures) {
        JsonObject h = new JsonObject();
        h.addProperty("userHomeworkId", nextId++);
        h.addProperty("id", String.valueOf(nextId++));
        h.addProperty("name", name);
        h.addProperty("content", content);
        JsonArray pics = new JsonArray();
        for (String p : pictures) pics.add(p);
        h.add("picUrlList", pics);
        list(homework, users.get(tenant + "/" + account).getAsJsonObject("vo").get("id").getAsString()).add(h);
        return h.get("userHomeworkId").getAsLong();
    }

    /** The answer given to the user's homework (its text, picture addresses, time), or null. */
    public synchronized JsonObject answer(String tenant, String account, long userHomeworkId) {
        JsonObject h = findHomework(users.get(tenant + "/" + account).getAsJsonObject("vo"), String.valueOf(userHomeworkId));
        return h == null || !h.has("answer") ? null : h.getAsJsonObject("answer").deepCopy();
    }

    /** The posts made to a topic, oldest first. */
    public synchronized JsonArray posts(String topicId) {
        return list(posts, topicId).deepCopy();
    }

    public synchronized JsonObject addUser(String tenant, String account, String password, String nickName, int type) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", String.valueOf(nextId++));
        vo.addProperty("nickName", nickName);
        vo.addProperty("headImg", "");
        vo.addProperty("tenantCode", tenant);
        vo.addProperty("telphone", account);
        vo.addProperty("type", type);
        vo.addProperty("imToken", UUID.randomUUID().toString());
        im.addUser(account, vo.get("imToken").getAsString());
        JsonObject user = new JsonObject();
        user.addProperty("password", password);
        user.add("vo", vo);
        users.put(tenant + "/" + account, user);
        return vo;
    }

    public synchronized void addActivityCategory(String tenant, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("title", title);
        list(activityCategories, tenant).add(c);
    }

    public synchronized void addQuestionnaire(String tenant, String title) {
        JsonObject q = new JsonObject();
        q.addProperty("id", String.valueOf(nextId++));
        q.addProperty("title", title);
        list(questionnaires, tenant).add(q);
    }

    /** The tenant's activities, oldest first. */
    public synchronized JsonArray activities(String tenant) {
        return list(activities, tenant);
    }

    /** An entry of one sign-up dictionary (NATION, ADMINISTRATIVE_LEVEL or POLICITAL_STATUS). */
    public synchronized void addDictionary(String kind, String code, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("code", code);
        d.addProperty("name", name);
        array(dictionary, kind).add(d);
    }

    /** A party organisation with its posts; answers its id. */
    public synchronized String addOrg(String label, String... posts) {
        String id = String.valueOf(nextId++);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("label", label);
        orgs.add(o);
        JsonArray list = new JsonArray();
        for (String post : posts) {
            JsonObject st = new JsonObject();
            st.addProperty("id", String.valueOf(nextId++));
            st.addProperty("name", post);
            list.add(st);
        }
        stations.put(id, list);
        return id;
    }

    public synchronized void addBanner(String tenant, String title, String imageUrl, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(nextId++));
        b.addProperty("title", title);
        b.addProperty("imageUrl", imageUrl);
        b.addProperty("url", url);
        list(banners, tenant).add(b);
    }

    /** A red (live) or school course, a video ("01"); red ones get a playback address once they end (liveStatus 3). */
    public synchronized JsonObject addCourse(String tenant, boolean red, String title, int listenCount) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("title", title);
        c.addProperty("imageUrl", url() + "img/course" + c.get("id").getAsString() + ".png");
        c.addProperty("type", "01");
        c.addProperty("listenCount", listenCount);
        c.addProperty("peopleNums", listenCount);
        JsonArray lessons = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("id", c.get("id").getAsString() + "-" + i);
            l.addProperty("label", "第" + i + "节");
            l.addProperty("type", "01");
            l.addProperty("duration", 600);
            l.addProperty("pcPath", url() + "video/" + l.get("id").getAsString() + ".mp4");
            lessons.add(l);
        }
        c.add("lessons", lessons);
        list(red ? redCourses : schoolCourses, tenant).add(c);
        return c;
    }

    /** A red lecture's start time (ms) and how often its replay was watched. */
    private static void lecture(JsonObject course, long startTime, int playbackCount) {
        course.addProperty("startTime", startTime);
        course.addProperty("playbackCount", playbackCount);
    }

    public synchronized JsonObject addMiniCourse(String tenant, String type, String title, String author, int seconds) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("title", title);
        c.addProperty("author", author);
        c.addProperty("imageUrl", url() + "img/mini" + c.get("id").getAsString() + ".png");
        c.addProperty("url", url() + "video/mini" + c.get("id").getAsString() + ".mp4");
        c.addProperty("type", type);
        c.addProperty("duration", seconds);
        c.addProperty("startTime", System.currentTimeMillis());
        list(miniCourses, tenant).add(c);
        return c;
    }

    /** A knowledge tab; answers its id. */
    public synchronized String addKnowledgeTab(String tenant, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(nextId++));
        t.addProperty("name", name);
        list(knowledgeTabs, tenant).add(t);
        return t.get("id").getAsString();
    }

    public synchronized JsonObject addKnowledge(String tenant, String tabId, String title, int listenCount) {
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId++));
        c.addProperty("title", title);
        c.addProperty("imageUrl", url() + "img/course" + c.get("id").getAsString() + ".png");
        c.addProperty("type", "01");
        c.addProperty("listenCount", listenCount);
        c.addProperty("tabId", tabId);
        list(knowledge, tenant).add(c);
        return c;
    }

    /** A room the user (by account) started; its number (roomId, code) is what others join it by. */
    public synchronized JsonObject addRoom(String tenant, String starter, String title, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(nextId++));
        r.addProperty("roomId", String.valueOf(800000 + r.get("id").getAsInt()));
        r.addProperty("title", title);
        r.addProperty("code", r.get("roomId").getAsString());
        r.addProperty("date", date);
        r.addProperty("url", "https://training.example/room/" + r.get("roomId").getAsString());
        r.addProperty("starter", starter);
        list(rooms, tenant).add(r);
        return r;
    }

    public synchronized void setVersion(String tenant, int versionCode, String versionName) {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("content", "版本 " + versionName);
        // the version's package, served for download (a placeholder: no app is built here)
        String path = "/files/app/redcamp-" + versionName + ".apk";
        files.put(path, ("redcamp " + versionName).getBytes(StandardCharsets.UTF_8));
        v.addProperty("url", url() + path.substring(1));
        versions.put(tenant, v);
    }

    /** Ends every session of the account, as a login elsewhere or a password change would. */
    public synchronized void revokeTokens(String account) {
        tokens.values().removeIf(vo -> account.equals(vo.get("telphone").getAsString()));
    }

    /** The code last sent to the phone, as the user would read it from the SMS. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The study check's code last drawn, as the user reads it from the picture. */
    public synchronized String checkCode() {
        return checkCode;
    }

    private static JsonArray list(Map<String, JsonArray> map, String tenant) {
        return map.computeIfAbsent(tenant, k -> new JsonArray());
    }

    private void handle(HttpExchange ex) throws IOException {
        String media = ex.getRequestURI().getPath();
        if (media.startsWith("/img/") || media.startsWith("/h5/")) {
            byte[] bytes = media.startsWith("/img/") ? picture(media) : page(url() + ex.getRequestURI().toString().substring(1));
            ex.getResponseHeaders().set("Content-Type", media.startsWith("/img/") ? "image/png" : "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        JsonObject answer;
        try {
            synchronized (this) {
                answer = route(ex);
            }
        } catch (RuntimeException e) {
            answer = json(BAD_REQUEST, "请求有误：" + e.getMessage(), null);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        synchronized (this) {
            if (files.containsKey(ex.getRequestURI().getPath())) {
                bytes = files.get(ex.getRequestURI().getPath());
                ex.getResponseHeaders().set("Content-Type", "image/*");
            }
        }
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        JsonObject body = body(raw);
        switch (path) {
            case "/user/login":
                return login(body);
            case "/user/code":
                return sendCode(query.get("phone"));
            case "/user/forget":
                return forget(body);
            case "/user/register/dictionary":
                return json(OK, "", dictionary);
            case "/user/register/orgs":
                return json(OK, "", orgs);
            case "/user/register/stations": {
                JsonArray list = stations.get(query.get("orgId"));
                return list == null ? json(NOT_FOUND, "没有这个组织", null) : json(OK, "", list);
            }
            case "/user/register":
                return register(body);
            case "/app/checkUpdate": {
                JsonObject v = versions.get(str(body, "tenantCode"));
                return json(OK, "", v);
            }
            default:
                break;
        }
        JsonObject vo = tokens.get(ex.getRequestHeaders().getFirst("token"));
        if (vo == null) return json(TOKEN_INVALID, "登录已失效，请重新登录", null);
        String tenant = vo.get("tenantCode").getAsString();
        if (path.startsWith("/files/folder/")) {
            // a file of the materials downloaded by the user: first of the user's recent files
            JsonArray recent = list(recentFiles, vo.get("id").getAsString());
            for (JsonElement f : list(folders, tenant)) {
                if (!f.getAsJsonObject().get("url").getAsString().endsWith(path)) continue;
                recent.remove(f);
                recent.asList().add(0, f);
            }
        }
        switch (path) {
            case "/user/info":
                return json(OK, "", vo);
            case "/user/mine":
                return mine(vo);
            case "/study/list":
                return studyList(vo, tenant, query);
            case "/grow/banner":
                return json(OK, "", list(banners, tenant));
            case "/grow/redCourse":
                return json(OK, "", withProgress(vo, list(redCourses, tenant)));
            case "/grow/schoolCourse":
                return json(OK, "", withProgress(vo, list(schoolCourses, tenant)));
            case "/jifen/report":
                return report(vo, body);
            case "/grow/redCourse/list":
                return json(OK, "", page(withProgress(vo, list(redCourses, tenant)), query));
            case "/grow/schoolCourse/list":
                return json(OK, "", page(withProgress(vo, list(schoolCourses, tenant)), query));
            case "/grow/miniCourse/list":
                return json(OK, "", page(having(list(miniCourses, tenant), "type", query.get("type")), query));
            case "/knowledge/tabs":
                return json(OK, "", list(knowledgeTabs, tenant));
            case "/knowledge/list":
                if (having(list(knowledgeTabs, tenant), "id", query.get("tabId")).isEmpty()) {
                    return json(NOT_FOUND, "没有这个分类", null);
                }
                return json(OK, "", page(having(list(knowledge, tenant), "tabId", query.get("tabId")), query));
            case "/room/list":
                return roomList(vo, tenant, query);
            case "/room/join":
                return joinRoom(vo, tenant, body);
            case "/room/category":
                return json(OK, "", roomCategories);
            case "/room/create":
                return createRoom(vo, tenant, body);
            case "/room/cancel":
                return cancelRoom(vo, tenant, body);
            case "/partyMember/list":
                return partyMembers(tenant, query);
            case "/partyMember/check":
                return checkPartyMember(tenant, body);
            case "/organization/info": {
                JsonObject org = organization(vo);
                if (org == null) return json(NOT_FOUND, "没有所属组织", null);
                JsonObject d = new JsonObject();
                d.add("id", org.get("id"));
                d.add("title", org.get("label"));
                d.addProperty("content", str(org, "content"));
                return json(OK, "", d);
            }
            case "/organization/save": {
                JsonObject org = organization(vo);
                if (org == null) return json(NOT_FOUND, "没有所属组织", null);
                if (str(body, "content").isEmpty()) return json(BAD_REQUEST, "请输入组织介绍", null);
                org.addProperty("content", str(body, "content"));
                return json(OK, "保存成功", null);
            }
            case "/activity/category":
                return json(OK, "", list(activityCategories, tenant));
            case "/activity/questionnaires":
                return json(OK, "", list(questionnaires, tenant));
            case "/activity/save":
                return saveActivity(vo, tenant, multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw));
            case "/weibo/submit":
                return submitWeibo(vo, multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw));
            case "/schedule/list":
                return scheduleList(vo, query);
            case "/schedule/add":
                return addSchedule(vo, body);
            case "/homework/detail":
                return homeworkDetail(vo, query.get("userHomeworkId"));
            case "/homework/upload": {
                JsonArray addresses = new JsonArray();
                for (byte[] file : multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw).getOrDefault("file", new ArrayList<>())) {
                    String name = "/files/homework/" + nextId++ + ".jpg";
                    files.put(name, file);
                    addresses.add(url() + name.substring(1));
                }
                return json(OK, "", addresses);
            }
            case "/homework/answer":
                return answerHomework(vo, body);
            // the mine tab's screens
            case "/homework/list":
                return homeworkList(vo, query);
            case "/study/record":
                return studyRecords(vo, tenant, query);
            case "/study/record/delete":
                return deleteStudyRecords(vo, body);
            case "/user/feedback":
                return feedBack(vo, multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw));
            case "/user/updatePwd":
                return updatePwd(vo, body);
            case "/user/word":
            case "/user/address": {
                Map<String, String> texts = path.endsWith("word") ? words : addresses;
                if ("GET".equals(ex.getRequestMethod())) return json(OK, "", new JsonPrimitive(texts.getOrDefault(vo.get("id").getAsString(), "")));
                texts.put(vo.get("id").getAsString(), str(body, "content"));
                return json(OK, "保存成功", null);
            }
            case "/jifen/orders":
                return json(OK, "", page(newestFirst(list(orders, vo.get("id").getAsString()).asList()), query));
            case "/course/info":
                return courseInfo(vo, tenant, query.get("id"));
            case "/course/checkCode": {
                JsonObject check = new JsonObject();
                checkCode = String.format("%04d", random.nextInt(10000));
                check.addProperty("code", "data:image/png;base64," + Base64.getEncoder().encodeToString(codePicture(checkCode)));
                check.addProperty("value", checkCode);
                return json(OK, "", check);
            }
            case "/course/progress":
                return progress(vo, body);
            case "/live/detail":
                return liveDetail(tenant, query.get("id"));
            case "/activity/detail":
                return activityDetail(vo, tenant, query.get("id"));
            case "/activity/register":
                return registerActivity(vo, tenant, query.get("id"));
            case "/activity/sign":
                return signActivity(vo, tenant, query.get("id"));
            case "/dynamic/tabs":
                return json(OK, "", list(dynamicTabs, tenant));
            case "/dynamic/list":
                if (having(list(dynamicTabs, tenant), "id", query.get("tabId")).isEmpty()) return json(NOT_FOUND, "没有这个栏目", null);
                return json(OK, "", page(newestFirst(having(list(dynamics, tenant), "tabId", query.get("tabId"))), query));
            case "/dynamic/submit":
                return pushDynamic(vo, tenant, multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw));
            case "/news/tabs":
                return json(OK, "", list(newsTabs, tenant));
            case "/news/list": {
                String tab = query.getOrDefault("tabId", "");
                if (!tab.isEmpty() && having(list(newsTabs, tenant), "id", tab).isEmpty()) return json(NOT_FOUND, "没有这个栏目", null);
                return json(OK, "", page(newestFirst(tab.isEmpty() ? list(news, tenant).asList() : having(list(news, tenant), "tabId", tab)), query));
            }
            case "/notice/list":
                return json(OK, "", page(newestFirst(list(notices, tenant).asList()), query));
            case "/weibo/courses": {
                List<JsonElement> found = new ArrayList<>();
                for (Map<String, JsonArray> kind : List.of(redCourses, schoolCourses)) {
                    for (JsonElement c : list(kind, tenant)) {
                        if (!str(c.getAsJsonObject(), "title").contains(query.getOrDefault("key", ""))) continue;
                        JsonObject course = new JsonObject();
                        course.add("id", c.getAsJsonObject().get("id"));
                        course.add("name", c.getAsJsonObject().get("title"));
                        found.add(course);
                    }
                }
                return json(OK, "", page(found, query));
            }
            case "/activity/list":
            case "/activity/mine":
            case "/activity/attend":
                return activityList(vo, tenant, path.substring("/activity/".length()), query);
            case "/folder/list":
                if (!query.getOrDefault("id", "").isEmpty() && having(list(folders, tenant), "id", query.get("id")).isEmpty()) {
                    return json(NOT_FOUND, "文件夹不存在", null);
                }
                return json(OK, "", page(having(list(folders, tenant), "parentId", query.getOrDefault("id", "")), query));
            case "/folder/recent":
                return json(OK, "", page(list(recentFiles, vo.get("id").getAsString()), query));
            case "/study/plan":
                return planDetail(tenant, query);
            case "/course/tabs":
                return json(OK, "", list(courseTabs, tenant));
            case "/course/secondTabs": {
                List<JsonElement> tab = having(list(courseTabs, tenant), "id", query.get("tabId"));
                return tab.isEmpty() ? json(NOT_FOUND, "没有这个分类", null) : json(OK, "", tab.get(0).getAsJsonObject().get("children"));
            }
            case "/course/list":
                return courseList(vo, tenant, query);
            case "/course/search":
                return searchCourses(vo, tenant, query);
            case "/questionnaire/list":
                return json(OK, "", page(list(questionnaires, tenant), query));
            case "/study/data":
                return json(OK, "", page(list(studyData, tenant), query));
            default:
                return json(NOT_FOUND, "没有这个接口：" + path, null);
        }
    }

    private JsonObject login(JsonObject body) {
        String tenant = str(body, "tenantCode");
        String account = str(body, "account");
        String password = str(body, "password");
        if (tenant.isEmpty() || account.isEmpty() || password.isEmpty()) {
            return json(BAD_REQUEST, "企业号、手机号和密码不能为空", null);
        }
        JsonObject user = users.get(tenant + "/" + account);
        if (user == null || !password.equals(user.get("password").getAsString())) {
            return json(REFUSED, "账号或密码错误", null);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.getAsJsonObject("vo"));
        im.addUser(account, user.getAsJsonObject("vo").get("imToken").getAsString());   // the latest login holds the phone's IM identity
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return json(OK, "登录成功", data);
    }

    private JsonObject sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return json(BAD_REQUEST, "手机号格式不正确", null);
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return json(OK, "验证码已发送", null);
    }

    private JsonObject forget(JsonObject body) {
        String phone = str(body, "phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(str(body, "code"))) return json(REFUSED, "验证码错误", null);
        boolean found = false;
        for (Map.Entry<String, JsonObject> e : users.entrySet()) {
            if (e.getKey().endsWith("/" + phone)) {
                e.getValue().addProperty("password", str(body, "password"));
                found = true;
            }
        }
        if (!found) return json(NOT_FOUND, "该手机号未注册", null);
        codes.remove(phone);
        revokeTokens(phone);
        return json(OK, "密码已重置", null);
    }

    /**
     * A new user of the tenant, with the code sent to the phone, a post of an existing
     * organisation (which becomes the user's unit) and a code of each dictionary.
     */
    private JsonObject register(JsonObject body) {
        String tenant = str(body, "tenantCode"), account = str(body, "account"), mobile = str(body, "mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(str(body, "code"))) return json(REFUSED, "验证码错误", null);
        if (tenant.isEmpty() || account.isEmpty() || str(body, "password").isEmpty() || str(body, "name").isEmpty()) {
            return json(BAD_REQUEST, "信息不完整", null);
        }
        if (users.containsKey(tenant + "/" + account)) return json(REFUSED, "该手机号已注册", null);
        JsonObject org = null;
        for (JsonElement o : orgs) if (str(o.getAsJsonObject(), "id").equals(str(body, "orgId"))) org = o.getAsJsonObject();
        if (org == null || having(stations.get(str(org, "id")), "id", str(body, "stationId")).isEmpty()) {
            return json(BAD_REQUEST, "组织或岗位不存在", null);
        }
        String[][] picked = {{"NATION", "nation"}, {"ADMINISTRATIVE_LEVEL", "administrativeLevel"}, {"POLICITAL_STATUS", "politicalStatus"}};
        for (String[] p : picked) {
            if (having(dictionary.getAsJsonArray(p[0]), "code", str(body, p[1])).isEmpty()) return json(BAD_REQUEST, "字典项不存在：" + p[1], null);
        }
        JsonObject vo = addUser(tenant, account, str(body, "password"), str(body, "name"), 1);
        vo.addProperty("unit", str(org, "label"));
        for (String key : new String[]{"stationId", "orgId", "nation", "administrativeLevel", "politicalStatus", "birthday", "partyTime", "sex"}) {
            vo.addProperty(key, str(body, key));
        }
        codes.remove(mobile);
        return json(OK, "注册成功", null);
    }

    /** Adds count points to today's total of the event for the user, and answers with it. */
    private JsonObject report(JsonObject vo, JsonObject body) {
        int eventId = body.get("eventId").getAsInt();
        int count = body.has("count") ? body.get("count").getAsInt() : 1;
        if (count <= 0) return json(BAD_REQUEST, "次数须大于0", null);
        long day = System.currentTimeMillis() / 86400000L;
        String key = vo.get("id").getAsString() + "/" + day + "/" + eventId;
        int total = points.getOrDefault(key, 0) + count;
        points.put(key, total);
        JsonObject data = new JsonObject();
        data.addProperty("eventId", eventId);
        data.addProperty("jiFen", count);
        data.addProperty("toDayJiFenNum", total);
        return json(OK, "", data);
    }

    /** The user's name and unit, and the sums of the points of today, of this week (from Monday) and of all days. */
    private JsonObject mine(JsonObject vo) {
        long today = System.currentTimeMillis() / 86400000L;
        long monday = today - (today + 3) % 7;   // day 0 (1970-01-01) was a Thursday
        int day = 0, week = 0, total = 0;
        for (Map.Entry<String, Integer> e : points.entrySet()) {
            String[] key = e.getKey().split("/");
            if (!key[0].equals(vo.get("id").getAsString())) continue;
            long d = Long.parseLong(key[1]);
            total += e.getValue();
            if (d >= monday) week += e.getValue();
            if (d == today) day += e.getValue();
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", vo.get("nickName").getAsString());
        data.addProperty("label", vo.has("unit") ? vo.get("unit").getAsString() : "");
        data.addProperty("dayScore", day);
        data.addProperty("weekScore", week);
        data.addProperty("totalScore", total);
        return json(OK, "", data);
    }

    /**
     * type 0: the plans the user has not finished and that have not ended, 1: the finished ones
     * (rate 100), 2: the ended unfinished ones; category 1 to 3 keeps that category, any other
     * value all; one page of them, the latest ending first.
     */
    private JsonObject studyList(JsonObject vo, String tenant, Map<String, String> query) {
        String type = query.getOrDefault("type", "0");
        int category = Integer.parseInt(query.getOrDefault("category", "0"));
        int pageNum = Math.max(1, Integer.parseInt(query.getOrDefault("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "10")));
        long now = System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(plans, tenant)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            boolean finished = p.has("finishedBy") && ((JsonArray) p.remove("finishedBy")).contains(vo.get("id"));
            if (!type.equals(finished ? "1" : p.get("endTime").getAsLong() <= now ? "2" : "0")) continue;
            if (category >= 1 && category <= 3 && p.get("category").getAsInt() != category) continue;
            p.remove("items");
            p.addProperty("rate", finished ? 100 : 0);
            found.add(p);
        }
        found.sort((a, b) -> Long.compare(b.get("endTime").getAsLong(), a.get("endTime").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) page.add(found.get(i));
        return json(OK, "", page);
    }

    /** A plan of the tenant with a page of its items; an unknown plan is refused. */
    private JsonObject planDetail(String tenant, Map<String, String> query) {
        List<JsonElement> found = having(list(plans, tenant), "id", query.get("planId"));
        if (found.isEmpty()) return json(NOT_FOUND, "计划不存在", null);
        JsonObject p = found.get(0).getAsJsonObject(), d = new JsonObject();
        d.add("id", p.get("id"));
        d.add("title", p.get("title"));
        d.add("planDetailList", page(p.has("items") ? p.getAsJsonArray("items") : new JsonArray(), query));
        return json(OK, "", d);
    }

    /** The course list's courses of a tab, of one second-level tab when one is named; an unknown tab is refused. */
    private JsonObject courseList(JsonObject vo, String tenant, Map<String, String> query) {
        String tabId = query.getOrDefault("tabId", ""), second = query.getOrDefault("secondTabId", "");
        if (having(list(courseTabs, tenant), "id", tabId).isEmpty()) return json(NOT_FOUND, "没有这个分类", null);
        List<JsonElement> found = having(list(catalog, tenant), "tabId", tabId);
        if (!second.isEmpty()) found.removeIf(c -> !c.getAsJsonObject().get("secondTabId").getAsString().equals(second));
        return json(OK, "", page(withProgress(vo, found), query));
    }

    /** The school's and the course list's courses whose title holds the word; no word is refused. */
    private JsonObject searchCourses(JsonObject vo, String tenant, Map<String, String> query) {
        String key = query.getOrDefault("key", "").trim();
        if (key.isEmpty()) return json(BAD_REQUEST, "请输入搜索内容", null);
        List<JsonElement> found = new ArrayList<>();
        for (Map<String, JsonArray> courses : List.of(schoolCourses, catalog)) {
            for (JsonElement c : list(courses, tenant)) {
                if (c.getAsJsonObject().get("title").getAsString().contains(key)) found.add(c);
            }
        }
        return json(OK, "", page(withProgress(vo, found), query));
    }

    /** Adds the user to the members of the tenant's room with the body's roomId. */
    private JsonObject joinRoom(JsonObject vo, String tenant, JsonObject body) {
        List<JsonElement> found = having(list(rooms, tenant), "roomId", str(body, "roomId"));
        if (found.isEmpty()) return json(NOT_FOUND, "会议不存在", null);
        JsonArray members = array(found.get(0).getAsJsonObject(), "members");
        if (!members.contains(vo.get("telphone"))) members.add(vo.get("telphone"));
        return json(OK, "", null);
    }

    /** Cancels the tenant's room with the body's roomId, which is then listed no more; only its starter may. */
    private JsonObject cancelRoom(JsonObject vo, String tenant, JsonObject body) {
        List<JsonElement> found = having(list(rooms, tenant), "roomId", str(body, "roomId"));
        if (found.isEmpty()) return json(NOT_FOUND, "会议不存在", null);
        if (!vo.get("telphone").equals(found.get(0).getAsJsonObject().get("starter"))) return json(REFUSED, "只能取消自己发起的会议", null);
        list(rooms, tenant).remove(found.get(0));
        return json(OK, "已取消", null);
    }

    /** The tenant's course with this id and its lessons, with how far the user got. */
    private JsonObject courseInfo(JsonObject vo, String tenant, String id) {
        for (Map<String, JsonArray> courses : List.of(redCourses, schoolCourses, catalog)) {
            for (JsonElement c : list(courses, tenant)) {
                JsonObject course = c.getAsJsonObject().deepCopy();
                if (!course.get("id").getAsString().equals(id)) continue;
                JsonArray lessons = (JsonArray) course.remove("lessons");
                course.addProperty("lessonNum", lessons.size());
                boolean done = progressOf(vo, course) == 100;
                for (JsonElement l : lessons) {
                    l.getAsJsonObject().addProperty("rate", done ? 100 : 0);
                    l.getAsJsonObject().addProperty("userTime", done ? l.getAsJsonObject().get("duration").getAsInt() : 0);
                }
                JsonObject d = new JsonObject();
                d.add("courseInfo", course);
                d.add("poolList", lessons);
                return json(OK, "", d);
            }
        }
        return json(NOT_FOUND, "课程不存在", null);
    }

    private JsonObject progress(JsonObject vo, JsonObject body) {
        String key = vo.get("id").getAsString() + "/" + str(body, "id");
        JsonObject before = progress.get(key);
        boolean finished = "true".equals(str(body, "finished")) || before != null && before.get("finished").getAsBoolean();
        JsonObject p = new JsonObject();
        p.addProperty("position", body.get("position").getAsInt());
        p.addProperty("finished", finished);
        progress.put(key, p);
        return json(OK, "", null);
    }

    /**
     * The live room of the tenant's red course with this id: its IM group, the IM app, the stream and
     * a user sig for the IM login (the IM stand-in takes any).
     */
    private JsonObject liveDetail(String tenant, String id) {
        for (JsonElement c : list(redCourses, tenant)) {
            JsonObject course = c.getAsJsonObject();
            if (!course.get("id").getAsString().equals(id)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("name", course.get("title").getAsString());
            d.addProperty("imageUrl", course.get("imageUrl").getAsString());
            d.addProperty("roomId", "live-" + tenant + "-" + id);
            d.addProperty("appId", 1400001001);
            d.addProperty("pullFlowAddress", url() + "live/" + id + ".flv");
            d.addProperty("userSig", UUID.randomUUID().toString());
            if (course.has("teacherAccount")) d.add("teacherAccount", course.get("teacherAccount"));
            return json(OK, "", d);
        }
        return json(NOT_FOUND, "直播不存在", null);
    }

    /** The tenant's activity: how many signed up, and registerStatus 1 when the user did. */
    private JsonObject activityDetail(JsonObject vo, String tenant, String id) {
        List<JsonElement> found = having(list(activities, tenant), "id", id);
        if (found.isEmpty()) return json(NOT_FOUND, "活动不存在", null);
        JsonObject a = found.get(0).getAsJsonObject().deepCopy();
        JsonArray registrants = (JsonArray) a.remove("registrants");
        a.addProperty("registerCount", registrants.size());
        a.addProperty("registerStatus", registrants.contains(vo.get("id")) ? 1 : 0);
        return json(OK, "", a);
    }

    /** Signs the user up for the tenant's activity, once, while it has not ended. */
    private JsonObject registerActivity(JsonObject vo, String tenant, String id) {
        List<JsonElement> found = having(list(activities, tenant), "id", id);
        if (found.isEmpty()) return json(NOT_FOUND, "活动不存在", null);
        JsonObject a = found.get(0).getAsJsonObject();
        if (a.get("endTime").getAsLong() < System.currentTimeMillis()) return json(REFUSED, "活动已结束", null);
        JsonArray registrants = a.getAsJsonArray("registrants");
        if (registrants.contains(vo.get("id"))) return json(REFUSED, "已报名", null);
        registrants.add(vo.get("id"));
        return json(OK, "报名成功", null);
    }

    /** Signs in a user signed up for the tenant's activity (its "signedIn", each user once). */
    private JsonObject signActivity(JsonObject vo, String tenant, String id) {
        List<JsonElement> found = having(list(activities, tenant), "id", id);
        if (found.isEmpty()) return json(NOT_FOUND, "活动不存在", null);
        JsonObject a = found.get(0).getAsJsonObject();
        if (!a.getAsJsonArray("registrants").contains(vo.get("id"))) return json(REFUSED, "未报名该活动", null);
        JsonArray signedIn = array(a, "signedIn");
        if (!signedIn.contains(vo.get("id"))) signedIn.add(vo.get("id"));
        return json(OK, "签到成功", null);
    }

    /**
     * A page of the tenant's activities as the user sees them, newest first: "list" those of one
     * category (its first, "全部", for all), "mine" those the user created, "attend" those the user
     * signed up for.
     */
    private JsonObject activityList(JsonObject vo, String tenant, String which, Map<String, String> query) {
        JsonArray categories = list(activityCategories, tenant);
        List<JsonElement> category = having(categories, "id", query.getOrDefault("categoryId", ""));
        if (which.equals("list") && category.isEmpty()) return json(NOT_FOUND, "没有这个分类", null);
        JsonArray shown = new JsonArray();
        for (JsonElement e : list(activities, tenant)) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonArray registrants = (JsonArray) a.remove("registrants");
            JsonElement creator = a.remove("creator");
            boolean keep = which.equals("mine") ? vo.get("id").equals(creator)
                    : which.equals("attend") ? registrants.contains(vo.get("id"))
                    : category.get(0).equals(categories.get(0)) || str(category.get(0).getAsJsonObject(), "title").equals(str(a, "categoryName"));
            a.addProperty("registerCount", registrants.size());
            a.addProperty("registerStatus", registrants.contains(vo.get("id")) ? 1 : 0);
            if (keep) shown.asList().add(0, a);
        }
        return json(OK, "", page(shown, query));
    }

    /** type 1: the rooms the user started, else the rooms the user joined; one page of them. */
    private JsonObject roomList(JsonObject vo, String tenant, Map<String, String> query) {
        boolean started = "1".equals(query.get("type"));
        JsonElement me = vo.get("telphone");
        JsonArray mine = new JsonArray();
        for (JsonElement r : list(rooms, tenant)) {
            JsonObject room = r.getAsJsonObject();
            if (started ? me.equals(room.get("starter")) : room.has("members") && room.getAsJsonArray("members").contains(me)) mine.add(r);
        }
        return json(OK, "", page(mine, query));
    }

    /** A room the user starts: a title, a known kind, a day, and a start (HH:mm) before its end; answers the room. */
    private JsonObject createRoom(JsonObject vo, String tenant, JsonObject body) {
        if (str(body, "title").isEmpty()) return json(BAD_REQUEST, "请输入会议名称", null);
        List<JsonElement> kind = having(roomCategories, "id", str(body, "categoryId"));
        if (kind.isEmpty()) return json(BAD_REQUEST, "会议类型不存在", null);
        String start = str(body, "startTime"), end = str(body, "endTime");
        if (!str(body, "date").matches("\\d{4}-\\d{2}-\\d{2}") || !start.matches("\\d{2}:\\d{2}") || !end.matches("\\d{2}:\\d{2}")) {
            return json(BAD_REQUEST, "请选择会议时间", null);
        }
        if (end.compareTo(start) <= 0) return json(BAD_REQUEST, "结束时间得大于开始时间", null);
        JsonObject r = addRoom(tenant, str(vo, "telphone"), str(body, "title"), str(body, "date") + " " + start + "-" + end);
        r.addProperty("category", str(kind.get(0).getAsJsonObject(), "title"));
        r.addProperty("content", str(body, "content"));
        return json(OK, "创建成功", r);
    }

    /** The tenant's users who signed up (they have a post), oldest first. */
    private List<JsonObject> signUps(String tenant) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject user : users.values()) {
            JsonObject vo = user.getAsJsonObject("vo");
            if (tenant.equals(str(vo, "tenantCode")) && vo.has("stationId")) found.add(vo);
        }
        found.sort(Comparator.comparingLong(vo -> vo.get("id").getAsLong()));
        return found;
    }

    /** type 0: the tenant's sign-ups waiting for a check, else the checked ones; one page, with the names of their codes. */
    private JsonObject partyMembers(String tenant, Map<String, String> query) {
        boolean checked = !"0".equals(query.get("type"));
        JsonArray found = new JsonArray();
        for (JsonObject vo : signUps(tenant)) {
            int state = audits.getOrDefault(str(vo, "id"), 1);
            if ((state != 1) != checked) continue;
            JsonObject r = new JsonObject();
            r.add("userId", vo.get("id"));
            r.addProperty("state", state);
            r.add("account", vo.get("telphone"));
            r.add("mobile", vo.get("telphone"));
            r.add("name", vo.get("nickName"));
            r.add("avatar", vo.get("headImg"));
            r.add("orgName", vo.get("unit"));
            for (String key : new String[]{"orgId", "stationId", "nation", "administrativeLevel", "politicalStatus", "sex", "birthday", "partyTime"}) {
                r.add(key, vo.get(key));
            }
            String[][] names = {{"NATION", "nation"}, {"ADMINISTRATIVE_LEVEL", "administrativeLevel"}, {"POLICITAL_STATUS", "politicalStatus"}};
            for (String[] n : names) {
                r.add(n[1] + "Name", having(dictionary.getAsJsonArray(n[0]), "code", str(vo, n[1])).get(0).getAsJsonObject().get("name"));
            }
            r.add("stationName", having(stations.get(str(vo, "orgId")), "id", str(vo, "stationId")).get(0).getAsJsonObject().get("name"));
            found.add(r);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("records", page(found, query));
        return json(OK, "", data);
    }

    /** Passes (state 2) or refuses (3) a sign-up of the tenant, once. */
    private JsonObject checkPartyMember(String tenant, JsonObject body) {
        String state = str(body, "state");
        if (!state.equals("2") && !state.equals("3")) return json(BAD_REQUEST, "审核结果不正确", null);
        for (JsonObject vo : signUps(tenant)) {
            if (!str(vo, "id").equals(str(body, "userId"))) continue;
            if (audits.containsKey(str(vo, "id"))) return json(REFUSED, "已审核", null);
            audits.put(str(vo, "id"), Integer.parseInt(state));
            return json(OK, state.equals("2") ? "已通过" : "已拒绝", null);
        }
        return json(NOT_FOUND, "没有这个申请", null);
    }

    /** The user's party organisation: the one signed up to, else the one named as the user's unit. */
    private JsonObject organization(JsonObject vo) {
        for (JsonElement o : orgs) {
            JsonObject org = o.getAsJsonObject();
            if (str(org, "id").equals(str(vo, "orgId")) || str(org, "label").equals(str(vo, "unit"))) return org;
        }
        return null;
    }

    private JsonObject findHomework(JsonObject vo, String userHomeworkId) {
        List<JsonElement> found = having(list(homework, vo.get("id").getAsString()), "userHomeworkId", userHomeworkId);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** The user's homework: the teacher's task and pictures, and the user's answer once given. */
    private JsonObject homeworkDetail(JsonObject vo, String userHomeworkId) {
        JsonObject h = findHomework(vo, userHomeworkId);
        if (h == null) return json(NOT_FOUND, "作业不存在", null);
        JsonObject data = new JsonObject();
        JsonObject task = h.deepCopy();
        task.remove("answer");
        data.add("homewordInnerVO", task);
        data.addProperty("stuHomeworkName", h.get("name").getAsString());
        if (h.has("answer")) {
            data.add("answerInnerVO", h.get("answer"));
            data.add("answerContent", h.getAsJsonObject("answer").get("content"));
        }
        return json(OK, "", data);
    }

    /** Gives (or replaces) the answer to the user's homework: text and uploaded pictures, not both empty. */
    private JsonObject answerHomework(JsonObject vo, JsonObject body) {
        JsonObject h = findHomework(vo, str(body, "userHomeworkId"));
        if (h == null || !str(body, "homeworkId").equals(h.get("id").getAsString())) return json(NOT_FOUND, "作业不存在", null);
        // a second answer names the one it replaces
        String answerId = h.has("answer") ? h.getAsJsonObject("answer").get("id").getAsString() : "";
        if (!str(body, "answerId").equals(answerId)) return json(BAD_REQUEST, "答案不存在", null);
        JsonArray pics = body.has("picUrls") ? body.getAsJsonArray("picUrls") : new JsonArray();
        if (str(body, "content").isEmpty() && pics.isEmpty()) return json(BAD_REQUEST, "请输入内容或添加图片", null);
        JsonObject a = new JsonObject();
        a.addProperty("id", answerId.isEmpty() ? String.valueOf(nextId++) : answerId);
        a.addProperty("content", str(body, "content"));
        a.add("picUrlList", pics);
        a.addProperty("createTime", System.currentTimeMillis());
        h.add("answer", a);
        return json(OK, "已提交", null);
    }

    /** A tab (of dynamics or news) of the tenant; answers its id. */
    private synchronized String addTab(Map<String, JsonArray> tabs, String tenant, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(nextId++));
        t.addProperty("name", name);
        list(tabs, tenant).add(t);
        return t.get("id").getAsString();
    }

    /** A dynamic of the tenant under a tab (examineStatus 1 once adopted), with its web page. */
    public synchronized JsonObject addDynamic(String tenant, String tabId, String title, String content, String department, int examineStatus) {
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(nextId++));
        d.addProperty("tabId", tabId);
        d.addProperty("title", title);
        d.addProperty("content", content);
        d.addProperty("photo", "");
        d.addProperty("department", department);
        d.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        d.addProperty("examineStatus", examineStatus);
        d.addProperty("url", url() + "h5/dynamic?id=" + d.get("id").getAsString());
        list(dynamics, tenant).add(d);
        return d;
    }

    /** The tenant's dynamics, oldest first. */
    public synchronized JsonArray dynamics(String tenant) {
        return list(dynamics, tenant).deepCopy();
    }

    public synchronized JsonObject addNews(String tenant, String tabId, String title, String department) {
        JsonObject n = article(title, department, "news");
        n.addProperty("tabId", tabId);
        list(news, tenant).add(n);
        return n;
    }

    public synchronized JsonObject addNotice(String tenant, String title, String department) {
        JsonObject n = article(title, department, "notice");
        list(notices, tenant).add(n);
        return n;
    }

    private JsonObject article(String title, String department, String kind) {
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(nextId++));
        n.addProperty("title", title);
        n.addProperty("department", department);
        n.addProperty("image", kind.equals("news") ? url() + "img/news" + n.get("id").getAsString() + ".png" : "");
        n.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        n.addProperty("url", url() + "h5/" + kind + "?id=" + n.get("id").getAsString());
        return n;
    }

    private static List<JsonElement> newestFirst(List<JsonElement> items) {
        List<JsonElement> copy = new ArrayList<>(items);
        java.util.Collections.reverse(copy);
        return copy;
    }

    /** Stores the user's dynamic (title, text, pictures, kept and served) under a known tab; no title or text is refused. */
    private JsonObject pushDynamic(JsonObject vo, String tenant, Map<String, List<byte[]>> parts) {
        if (having(list(dynamicTabs, tenant), "id", part(parts, "tabId")).isEmpty()) return json(NOT_FOUND, "没有这个栏目", null);
        if (part(parts, "title").trim().isEmpty() || part(parts, "content").trim().isEmpty()) return json(BAD_REQUEST, "标题和内容不能为空", null);
        String unit = vo.has("unit") ? vo.get("unit").getAsString() : "";
        JsonObject d = addDynamic(tenant, part(parts, "tabId"), part(parts, "title").trim(), part(parts, "content").trim(), unit, 0);
        JsonArray photos = new JsonArray();
        for (byte[] file : parts.getOrDefault("file", new ArrayList<>())) {
            String name = "/files/dynamic/" + nextId++ + ".jpg";
            files.put(name, file);
            photos.add(url() + name.substring(1));
        }
        if (photos.size() > 0) d.addProperty("photo", photos.get(0).getAsString());
        d.add("photos", photos);
        d.addProperty("userId", vo.get("id").getAsString());
        return json(OK, "发布成功", null);
    }

    /** The user's homework of one state (type 1 not answered, 2 answered, else all), newest first, by pages: its id, name and status (1 once answered). */
    private JsonObject homeworkList(JsonObject vo, Map<String, String> query) {
        String type = query.getOrDefault("type", "0");
        JsonArray found = new JsonArray();
        for (JsonElement e : newestFirst(list(homework, vo.get("id").getAsString()).asList())) {
            int status = e.getAsJsonObject().has("answer") ? 1 : 0;
            if ("1".equals(type) && status != 0 || "2".equals(type) && status != 1) continue;
            JsonObject row = new JsonObject();
            row.add("userHomeworkId", e.getAsJsonObject().get("userHomeworkId"));
            row.add("name", e.getAsJsonObject().get("name"));
            row.addProperty("status", status);
            found.add(row);
        }
        return json(OK, "", page(found, query));
    }

    /** The study record: the tenant's courses the user has a progress in, by pages, with the lessons and the seconds reached. */
    private JsonObject studyRecords(JsonObject vo, String tenant, Map<String, String> query) {
        JsonArray found = new JsonArray();
        for (Map<String, JsonArray> courses : List.of(redCourses, schoolCourses)) {
            for (JsonElement c : list(courses, tenant)) {
                JsonObject p = progress.get(vo.get("id").getAsString() + "/" + c.getAsJsonObject().get("id").getAsString());
                if (p == null) continue;
                JsonObject record = c.getAsJsonObject().deepCopy();
                record.addProperty("lessonNum", ((JsonArray) record.remove("lessons")).size());
                record.addProperty("userTime", p.get("position").getAsInt() / 1000);
                record.addProperty("progress", progressOf(vo, record));
                found.add(record);
            }
        }
        return json(OK, "", page(found, query));
    }

    /** The user's progress (%) in the course: 100 once finished, else 0. */
    private int progressOf(JsonObject vo, JsonObject course) {
        JsonObject p = progress.get(vo.get("id").getAsString() + "/" + course.get("id").getAsString());
        return p != null && p.get("finished").getAsBoolean() ? 100 : 0;
    }

    /** Copies of the courses, each with the user's progress in it. */
    private JsonArray withProgress(JsonObject vo, Iterable<JsonElement> courses) {
        JsonArray copies = new JsonArray();
        for (JsonElement c : courses) {
            JsonObject copy = c.getAsJsonObject().deepCopy();
            copy.addProperty("progress", progressOf(vo, copy));
            copies.add(copy);
        }
        return copies;
    }

    /** Forgets the user's progress in the courses of the body's ids; none of them studied is refused. */
    private JsonObject deleteStudyRecords(JsonObject vo, JsonObject body) {
        int removed = 0;
        for (JsonElement id : body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray()) {
            if (progress.remove(vo.get("id").getAsString() + "/" + id.getAsString()) != null) removed++;
        }
        return removed == 0 ? json(NOT_FOUND, "学习记录不存在", null) : json(OK, "删除成功", null);
    }

    /** Keeps the user's feedback (text and the sizes of its pictures); empty text is refused. */
    private JsonObject feedBack(JsonObject vo, Map<String, List<byte[]>> parts) {
        if (part(parts, "content").trim().isEmpty()) return json(BAD_REQUEST, "请输入反馈内容", null);
        JsonObject f = new JsonObject();
        f.addProperty("content", part(parts, "content").trim());
        JsonArray sizes = new JsonArray();
        for (byte[] file : parts.getOrDefault("file", new ArrayList<>())) sizes.add(file.length);
        f.add("imageSizes", sizes);
        list(feedback, vo.get("id").getAsString()).add(f);
        return json(OK, "提交成功", null);
    }

    /** Sets a new password once the old one matches, and ends the account's sessions. */
    private JsonObject updatePwd(JsonObject vo, JsonObject body) {
        JsonObject user = users.get(vo.get("tenantCode").getAsString() + "/" + vo.get("telphone").getAsString());
        if (!user.get("password").getAsString().equals(str(body, "oldPassword"))) return json(REFUSED, "原密码错误", null);
        if (str(body, "newPassword").isEmpty()) return json(BAD_REQUEST, "新密码不能为空", null);
        user.addProperty("password", str(body, "newPassword"));
        revokeTokens(vo.get("telphone").getAsString());
        return json(OK, "密码已修改", null);
    }

    /** The user's progress (ms) in a course of the tenant, which puts the course in the study record. */
    public synchronized void setProgress(String tenant, String account, String courseId, int position, boolean finished) {
        JsonObject p = new JsonObject();
        p.addProperty("position", position);
        p.addProperty("finished", finished);
        progress.put(users.get(tenant + "/" + account).getAsJsonObject("vo").get("id").getAsString() + "/" + courseId, p);
    }

    /** Whether the course is in the user's study record. */
    public synchronized boolean studied(String tenant, String account, String courseId) {
        return progress.containsKey(users.get(tenant + "/" + account).getAsJsonObject("vo").get("id").getAsString() + "/" + courseId);
    }

    /** The feedback the user sent, oldest first: text and picture sizes. */
    public synchronized JsonArray feedback(String tenant, String account) {
        return list(feedback, users.get(tenant + "/" + account).getAsJsonObject("vo").get("id").getAsString()).deepCopy();
    }

    /** A 64x64 PNG of one solid colour, which the picture's address chooses. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        return png(image);
    }

    /** The 4-digit code as a 120x40 PNG, each digit in seven bars (no font needed). */
    private static byte[] codePicture(String code) throws IOException {
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};   // bars a to g lit per digit
        int[][] bars = {{2, 0, 12, 3}, {13, 2, 3, 13}, {13, 17, 3, 13}, {2, 29, 12, 3}, {0, 17, 3, 13}, {0, 2, 3, 13}, {2, 14, 12, 3}};
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(new Color(0xC62828));
        for (int i = 0; i < code.length(); i++) {
            for (int bar = 0; bar < 7; bar++) {
                int[] r = bars[bar];
                if ((digits[code.charAt(i) - '0'] >> bar & 1) != 0) g.fillRect(12 + 26 * i + r[0], 4 + r[1], r[2], r[3]);
            }
        }
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A short page titled after the banner that links to it. */
    private synchronized byte[] page(String address) {
        String title = "红色课堂";
        for (JsonArray list : banners.values()) {
            for (JsonElement b : list) {
                if (address.equals(str(b.getAsJsonObject(), "url"))) title = str(b.getAsJsonObject(), "title");
            }
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + "，欢迎学习。</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** The array under the key, added empty if the object has none yet. */
    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The items whose key holds the value. */
    private static List<JsonElement> having(JsonArray items, String key, String value) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) found.add(e);
        }
        return found;
    }

    /** The page of the items that the query's pageNum and pageSize (1 and 10 by default) name. */
    private static JsonArray page(Iterable<JsonElement> items, Map<String, String> query) {
        int pageNum = Math.max(1, Integer.parseInt(query.getOrDefault("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "10")));
        JsonArray page = new JsonArray();
        int i = 0;
        for (JsonElement e : items) {
            if (i >= (pageNum - 1) * pageSize && i < pageNum * pageSize) page.add(e);
            i++;
        }
        return page;
    }

    /** Stores the post (text, course, pictures) under its topic; a post without text is refused. */
    private JsonObject submitWeibo(JsonObject vo, Map<String, List<byte[]>> parts) {
        String topicId = part(parts, "topicId");
        String content = part(parts, "content").trim();
        if (topicId.isEmpty()) return json(BAD_REQUEST, "话题不存在", null);
        if (content.isEmpty()) return json(BAD_REQUEST, "内容不能为空", null);
        JsonObject post = new JsonObject();
        post.addProperty("id", String.valueOf(nextId++));
        post.addProperty("userId", vo.get("id").getAsString());
        post.addProperty("nickName", vo.get("nickName").getAsString());
        post.addProperty("topicId", topicId);
        post.addProperty("courseId", part(parts, "courseId"));
        post.addProperty("content", content);
        JsonArray images = new JsonArray();
        for (byte[] file : parts.getOrDefault("file", new ArrayList<>())) images.add(file.length);
        post.add("imageSizes", images);
        list(posts, topicId).add(post);
        return json(OK, "发布成功", new JsonPrimitive(post.get("id").getAsString()));
    }

    /** The user's schedules starting from startTime to endTime (ms), earliest first. */
    private JsonObject scheduleList(JsonObject vo, Map<String, String> query) {
        long start = Long.parseLong(query.get("startTime"));
        long end = Long.parseLong(query.get("endTime"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement s : list(schedules, vo.get("id").getAsString())) {
            long at = startOf(s.getAsJsonObject());
            if (at >= start && at <= end) found.add(s);
        }
        found.sort(Comparator.comparingLong(s -> startOf(s.getAsJsonObject())));
        JsonArray answer = new JsonArray();
        found.forEach(answer::add);
        return json(OK, "", answer);
    }

    private static long startOf(JsonObject schedule) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                    .parse(str(schedule, "date") + " " + str(schedule, "startTime")).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Stores the user's schedule (date yyyy-MM-dd, startTime HH:mm:ss, content); one without content or time is refused. */
    private JsonObject addSchedule(JsonObject vo, JsonObject body) {
        if (str(body, "content").isEmpty()) return json(BAD_REQUEST, "请输入日程内容", null);
        if (!str(body, "date").matches("\\d{4}-\\d{2}-\\d{2}") || !str(body, "startTime").matches("\\d{2}:\\d{2}:\\d{2}")) {
            return json(BAD_REQUEST, "请选择时间", null);
        }
        JsonObject schedule = new JsonObject();
        schedule.addProperty("id", nextId++);
        schedule.addProperty("userId", vo.get("id").getAsString());
        for (String key : new String[]{"date", "startTime", "content"}) schedule.addProperty(key, str(body, key));
        schedule.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        list(schedules, vo.get("id").getAsString()).add(schedule);
        return json(OK, "创建成功", null);
    }

    /**
     * A new activity, or with an id the changes to that one: name, location, info, a category
     * other than "全部", start before end, and a picture (a new one needs it; stored by its size).
     */
    private JsonObject saveActivity(JsonObject vo, String tenant, Map<String, List<byte[]>> parts) {
        String id = part(parts, "id");
        JsonObject a;
        if (id.isEmpty()) {
            a = new JsonObject();
            a.addProperty("id", String.valueOf(nextId++));
            a.add("registrants", new JsonArray());
            a.add("creator", vo.get("id"));
        } else {
            List<JsonElement> found = having(list(activities, tenant), "id", id);
            if (found.isEmpty()) return json(NOT_FOUND, "活动不存在", null);
            a = found.get(0).getAsJsonObject().deepCopy();
        }
        for (String key : new String[]{"name", "location", "info"}) {
            if (part(parts, key).trim().isEmpty()) return json(BAD_REQUEST, "信息不完整：" + key, null);
            a.addProperty(key, part(parts, key).trim());
        }
        List<JsonElement> category = having(list(activityCategories, tenant), "id", part(parts, "categoryId"));
        if (category.isEmpty() || list(activityCategories, tenant).get(0).equals(category.get(0))) {
            return json(BAD_REQUEST, "活动类型不存在", null);
        }
        long start = Long.parseLong(part(parts, "startTime")), end = Long.parseLong(part(parts, "endTime"));
        if (end <= start) return json(BAD_REQUEST, "结束时间得大于开始时间", null);
        List<byte[]> file = parts.get("file");
        if (file == null && id.isEmpty()) return json(BAD_REQUEST, "请上传活动图片", null);
        if (file != null) {
            files.put("/files/activity/" + a.get("id").getAsString() + ".jpg", file.get(0));
            a.addProperty("photo", url() + "files/activity/" + a.get("id").getAsString() + ".jpg");
        }
        a.addProperty("categoryId", category.get(0).getAsJsonObject().get("id").getAsString());
        a.addProperty("categoryName", category.get(0).getAsJsonObject().get("title").getAsString());
        String questionnaire = part(parts, "questionnaireId");
        if (!questionnaire.isEmpty() && having(list(questionnaires, tenant), "id", questionnaire).isEmpty()) {
            return json(BAD_REQUEST, "问卷不存在", null);
        }
        a.addProperty("questionnaireId", questionnaire);
        a.addProperty("startTime", start);
        a.addProperty("endTime", end);
        JsonArray all = list(activities, tenant);
        if (id.isEmpty()) all.add(a);
        else all.set(all.asList().indexOf(having(all, "id", id).get(0)), a);
        return json(OK, id.isEmpty() ? "发布成功" : "编辑成功", null);
    }

    private static String part(Map<String, List<byte[]>> parts, String name) {
        List<byte[]> values = parts.get(name);
        return values == null ? "" : new String(values.get(0), StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by their names, each name with its values in order. */
    private static Map<String, List<byte[]>> multipart(String contentType, byte[] raw) {
        Map<String, List<byte[]>> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + contentType.substring(b + 9).replace("\"", "");
        for (String part : text.split(Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (!name.find()) continue;
            String value = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static JsonObject json(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }

    private static JsonObject body(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
