// Stand-in for the app's backend: one account with its profile, partner conditions, album, checks and membership.
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class User {
    final long userid;
    String email, mobile, password;
    String username = "", face = "", birthday = "", country = "", address = "", income = "", job = "",
            household = "", description = "", education = "", constell = "";
    int sex, height, weight, marry_time, marital, faith, is_child, is_drink, is_smoke;
    final String im_name, im_pwd;
    int is_face = 1, is_auth, is_video, is_academic, faceverify;
    String authName = "", authNum = "", authFace = "", faceCheck = "";
    int authType;
    String videoUrl = "";
    boolean videoShown;
    String school = "", academicEducation = "", academicFace = "";
    boolean certPaid, deleted, faceRecheck;
    long vipEnd;
    String deleteReason;
    String hiDay = "", regtime = "";
    int template;
    long likesSeen;
    final Set<String> demands = new LinkedHashSet<>();
    final Map<String, Object> mate = new LinkedHashMap<>();
    final List<Photo> photos = new ArrayList<>();

    static final class Photo {
        final long photoid;
        final String thumb;
        int status;

        Photo(long photoid, String thumb, int status) {
            this.photoid = photoid;
            this.thumb = thumb;
            this.status = status;
        }

        Map<String, Object> map() {
            return Backend.m("photoid", String.valueOf(photoid), "thumb", thumb, "status", status);
        }
    }

    User(long userid, String imPwd) {
        this.userid = userid;
        this.im_name = "lv" + userid;
        this.im_pwd = imPwd;
        for (String k : new String[]{"age", "hight", "weight", "household", "income", "education"}) mate.put(k, "");
        for (String k : new String[]{"marry_time", "marital", "faith", "is_drink", "is_smoke", "is_child"}) mate.put(k, 0);
    }

    int age() {
        try {
            LocalDate b = LocalDate.parse(birthday);
            return java.time.Period.between(b, LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    String constell() {
        if (!constell.isEmpty()) return constell;
        try {
            LocalDate b = LocalDate.parse(birthday);
            int md = b.getMonthValue() * 100 + b.getDayOfMonth();
            int[] start = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
            String[] names = {"Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra",
                    "Scorpio", "Sagittarius", "Capricorn"};
            for (int i = start.length - 1; i >= 0; i--) if (md >= start[i]) return names[i];
            return "Capricorn";
        } catch (Exception e) {
            return "";
        }
    }

    int member(long now) {
        return vipEnd > now ? 2 : certPaid ? 1 : 0;
    }

    List<String> approvedThumbs() {
        List<String> r = new ArrayList<>();
        for (Photo p : photos) if (p.status == 1) r.add(p.thumb);
        return r;
    }

    int score() {
        int s = 0;
        for (String v : new String[]{face, description, job, education, household}) if (!v.isEmpty()) s += 10;
        if (height > 0) s += 10;
        if (is_auth == 2) s += 15;
        if (is_video == 2 || is_video == 3) s += 15;
        if (is_academic == 2) s += 10;
        if (!approvedThumbs().isEmpty()) s += 10;
        return s;
    }

    boolean videoOk() {
        return is_video == 2 || is_video == 3;
    }

    String selectionText(String key) {
        Object v = mate.get(key);
        return v == null ? "" : v.toString();
    }

    Map<String, Object> selection() {
        Map<String, Object> r = new LinkedHashMap<>(mate);
        r.put("constell", "");
        return r;
    }
}
