/*
 * Models the JSON reply of a recommendation list: a code and message string, plus a data block
 * with paging numbers, a list of user cards and a list of info items. Gson fills each field by
 * reflection from the JSON key with the same name, so renaming a field leaves it at its default.
 * The reply, DataBean and ListsBean levels each have the same four static parsers: parse the whole
 * string, or first pull one key out with org.json and parse its value, each as a single object or
 * as a list. Mean.getType turns an info item into an InfoType by its first filled field, and
 * ListsBean compares cards by user id alone.
 */
package com.sylatix.love.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 猜你喜欢实体类
 */

public class RecommendEntity {

    /**
     * Gson fills these three from the JSON keys code, msg and data; a key that is absent leaves
     * its field null.
     */
    private String code;
    private String msg;
    private DataBean data;

    /**
     * Parses the whole string as one reply. Gson returns null for a null or empty string, and
     * malformed JSON throws Gson's unchecked JsonSyntaxException, which nothing here catches.
     */
    public static RecommendEntity objectFromData(String str) {

        return new Gson().fromJson(str, RecommendEntity.class);
    }

    /**
     * Unwraps one level first: for input {"result":{"code":"1"}} and key "result", the value
     * {"code":"1"} is parsed into a reply whose code is "1"; the rest of the outer object is
     * ignored.
     */
    public static RecommendEntity objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // org.json's getString throws when the key is missing and turns a nested object into
            // its JSON text, which Gson then parses.
            return new Gson().fromJson(jsonObject.getString(key), RecommendEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any JSONException (input that is not a JSON object, or a missing key) ends here after
        // the stack trace is printed, so callers must handle null.
        return null;
    }

    /**
     * Parses a JSON array of replies; as with the single-object parser, malformed JSON throws and
     * null or empty input gives null.
     */
    public static List<RecommendEntity> arrayRecommendEntityFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type ArrayList<RecommendEntity> at
        // runtime; with a raw List, Gson would fill the list with generic maps instead of
        // RecommendEntity objects.
        Type listType = new TypeToken<ArrayList<RecommendEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }


    /**
     * Same unwrapping as the keyed objectFromData, but expects an array under the key.
     */
    public static List<RecommendEntity> arrayRecommendEntityFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<RecommendEntity>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object variants, a JSONException here yields a new empty list rather
        // than null, so that path needs no null check.
        return new ArrayList<>();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Payload of the reply: paging numbers plus two lists, lists holding user cards and means
     * holding info items.
     */
    public static class DataBean {


        /**
         * total and limit are read as ints and page as a string; they stay 0, null and 0 when
         * their keys are missing.
         */
        private int total;
        private String page;
        private int limit;
        private List<ListsBean> lists;
        private List<Mean> means;

        /**
         * means has only this getter; Gson sets it by reflection, so no setter is needed for
         * parsing.
         */
        public List<Mean> getMeans() {
            return means;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", page='" + page + '\'' +
                    ", limit=" + limit +
                    ", lists=" + lists +
                    ", means=" + means +
                    '}';
        }

        /**
         * Parsers for a bare DataBean, with the same rules as the reply-level ones: the keyed
         * single-object form returns null on JSONException, the keyed list form an empty list.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static DataBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<DataBean> arrayDataBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One info item: a title and desc plus optional fields, of which getType reports the first
         * non-empty one. The fields are package-private and have no setters, so outside this
         * package they are filled by Gson's reflection.
         */
        public static class Mean {

            String title;
            String desc;

            String age;
            String marital_basic;
            String job;
            String weight;
            String education;
            String marital_selection;
            String height;
            String province;
            String description;
            String photo;
            String is_auth;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            @Override
            public String toString() {
                return "Mean{" +
                        "title='" + title + '\'' +
                        ", desc='" + desc + '\'' +
                        ", age='" + age + '\'' +
                        ", marital_basic='" + marital_basic + '\'' +
                        ", job='" + job + '\'' +
                        ", weight='" + weight + '\'' +
                        ", education='" + education + '\'' +
                        ", marital_selection='" + marital_selection + '\'' +
                        ", height='" + height + '\'' +
                        ", country='" + province + '\'' +
                        ", description='" + description + '\'' +
                        '}';
            }

            /**
             * Checks the fields in a fixed order and returns on the first that is neither null nor
             * empty, so the order settles ties. Example: an item with height "170" and job
             * "teacher" but no age or description yields HEIGHT, never JOB. A filled is_auth maps
             * to FACE_LIVENESS; title and desc are not checked, so an item holding only those
             * yields UNKNOWN.
             */
            public InfoType getType() {
                if (!TextUtils.isEmpty(age)) {
                    return InfoType.AGE;
                } else if (!TextUtils.isEmpty(description)) {
                    return InfoType.DESCRIPTION;
                } else if (!TextUtils.isEmpty(height)) {
                    return InfoType.HEIGHT;
                } else if (!TextUtils.isEmpty(weight)) {
                    return InfoType.WEIGHT;
                } else if (!TextUtils.isEmpty(education)) {
                    return InfoType.EDUCATION;
                } else if (!TextUtils.isEmpty(job)) {
                    return InfoType.JOB;
                } else if (!TextUtils.isEmpty(province)) {
                    return InfoType.PROVINCE;
                } else if (!TextUtils.isEmpty(marital_basic)) {
                    return InfoType.MARITAL_BASIC;
                } else if (!TextUtils.isEmpty(marital_selection)) {
                    return InfoType.MARITAL_SELECTION;
                } else if (!TextUtils.isEmpty(photo)) {
                    return InfoType.PHOTO;
                } else if (!TextUtils.isEmpty(is_auth)) {
                    return InfoType.FACE_LIVENESS;
                }
                return InfoType.UNKNOWN;
            }
        }

        /**
         * One user card. It is Serializable, and vipList holds further ListsBean objects that are
         * serialized along with it. Field names such as im_name and ImageUrl must match the JSON
         * keys exactly, case included.
         */
        public static class ListsBean implements Serializable {

            private String im_name;
            private int userid;
            private int is_video;
            private int is_auth;
            private int is_member;
            private String ImageUrl;
            private int height;
            private String username;
            private int age;
            private String income;
            private String constell;
            private String face;
            private int like;
            private int is_cart;
            private int is_house;
            private String address;
            private String province;
            private String marital;
            private int marry_time;
            private int faceverify;
            private int sex;

            /**
             * Two cards are equal when their userid matches, whatever the other fields hold.
             * Example: cards with userid 7 but different usernames compare equal, so
             * List.contains, List.remove or a HashSet treats them as one entry.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj)
                    return true;
                if (!(obj instanceof ListsBean))
                    return false;
                ListsBean other = (ListsBean) obj;
                if (userid != other.userid)
                    return false;
                return true;
            }

            /**
             * Uses only userid, the one field equals compares, so equal cards always share a hash;
             * hashing any field that equals ignores would break HashSet and HashMap lookups.
             */
            @Override
            public int hashCode() {

                return Objects.hash(userid);
            }

            /**
             * Public field with no accessor; Gson also fills it when the JSON has a sortId key.
             */
            public String sortId;

            public List<ListsBean> vipList;

            /**
             * The only constructor; its argument only decides whether vipList starts as an empty
             * list (sex 1) or null (any other value). With no no-arg constructor to call, Gson
             * builds parsed cards without running this body, so their vipList stays null unless
             * the JSON supplies it.
             */
            public ListsBean(int sex) {
                if (sex == 1) {
                    this.vipList = new ArrayList<>();
                }
            }

            /**
             * Plain flag with getter and setter; it starts false and is filled by Gson only when
             * the JSON carries a finish key.
             */
            private boolean finish;

            public boolean isFinish() {
                return finish;
            }

            public void setFinish(boolean finish) {
                this.finish = finish;
            }

            @Override
            public String toString() {
                return "ListsBean{" +
                        "im_name='" + im_name + '\'' +
                        ", userid=" + userid +
                        ", is_video=" + is_video +
                        ", is_auth=" + is_auth +
                        ", is_member=" + is_member +
                        ", ImageUrl='" + ImageUrl + '\'' +
                        ", height=" + height +
                        ", username='" + username + '\'' +
                        ", age=" + age +
                        ", income='" + income + '\'' +
                        ", constell='" + constell + '\'' +
                        ", face='" + face + '\'' +
                        ", like=" + like +
                        ", is_cart=" + is_cart +
                        ", is_house=" + is_house +
                        ", address='" + address + '\'' +
                        ", province='" + province + '\'' +
                        ", sex=" + sex +
                        ", sortId='" + sortId + '\'' +
                        ", marital='" + marital + '\'' +
                        ", vipList=" + vipList +
                        ", marry_time=" + marry_time +
                        ", finish=" + finish +
                        ", faceverify=" + faceverify +
                        '}';
            }

            public String getMarital() {
                return marital;
            }

            public void setMarital(String marital) {
                this.marital = marital;
            }

            public int getMarry_time() {
                return marry_time;
            }

            public void setMarry_time(int marry_time) {
                this.marry_time = marry_time;
            }

            public int getFaceverify() {
                return faceverify;
            }

            public void setFaceverify(int faceverify) {
                this.faceverify = faceverify;
            }

            public List<ListsBean> getVipList() {
                return vipList;
            }

            public void setVipList(List<ListsBean> vipList) {
                this.vipList = vipList;
            }

            /**
             * Same four parser shapes as at the reply level, producing ListsBean cards.
             */
            public static ListsBean objectFromData(String str) {

                return new Gson().fromJson(str, ListsBean.class);
            }

            public static ListsBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ListsBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * The keyed list form returns an empty list on JSONException, while this plain form
             * can return null for null or empty input.
             */
            public static List<ListsBean> arrayListsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<ListsBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static List<ListsBean> arrayListsBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ListsBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public String getIm_name() {
                return im_name;
            }

            public void setIm_name(String im_name) {
                this.im_name = im_name;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public int getIs_video() {
                return is_video;
            }

            public void setIs_video(int is_video) {
                this.is_video = is_video;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public int getIs_cart() {
                return is_cart;
            }

            public void setIs_cart(int is_cart) {
                this.is_cart = is_cart;
            }

            public int getIs_house() {
                return is_house;
            }

            public void setIs_house(int is_house) {
                this.is_house = is_house;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setIs_auth(int is_auth) {
                this.is_auth = is_auth;
            }

            public int getIs_member() {
                return is_member;
            }

            public void setIs_member(int is_member) {
                this.is_member = is_member;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getConstell() {
                return constell;
            }

            public void setConstell(String constell) {
                this.constell = constell;
            }

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }
        }
    }
}
