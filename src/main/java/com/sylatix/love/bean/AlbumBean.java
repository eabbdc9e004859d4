/*
 * Models a photo album reply in three nested levels: AlbumBean carries code, msg and a DataBean,
 * DataBean carries num and a list of ListsBean, and each ListsBean describes one photo by photoid,
 * thumb and status. Every level offers the same four static Gson parsers. Two parse the whole
 * string as one object or as a JSON array. The other two first open the string as a JSON object
 * with org.json and parse only the value under a given key. The keyed forms catch only
 * JSONException and then fall back to null for a single object and to an empty list for an array.
 */
package com.sylatix.love.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册
 */

public class AlbumBean {

    private String code;
    private String msg;
    private DataBean data;

    /**
     * Gson fills fields by matching JSON names and leaves missing ones at their defaults;
     * malformed text makes Gson throw its own exception, which is not caught here.
     */
    public static AlbumBean objectFromData(String str) {

        return new Gson().fromJson(str, AlbumBean.class);
    }

    /**
     * getString throws JSONException when the key is absent. For {"result":{...}}, key "result"
     * hands the inner object's text to Gson, while key "other" prints the trace and returns null.
     */
    public static AlbumBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), AlbumBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<AlbumBean> arrayAlbumBeanFromData(String str) {

        // The anonymous TypeToken subclass captures the generic ArrayList<AlbumBean> type, which a
        // plain class literal cannot express, so Gson builds AlbumBean elements instead of maps.
        Type listType = new TypeToken<ArrayList<AlbumBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<AlbumBean> arrayAlbumBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AlbumBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure the keyed array form yields an empty, mutable list instead of null, so
        // callers can iterate without a null check.
        return new ArrayList();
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

    public static class DataBean {

        private int num;
        private List<ListsBean> lists;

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
            // Same null-on-JSONException fallback as the outer keyed parser.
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
            return new ArrayList();
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {

            private int photoid;
            /**
             * Gson creates ListsBean through its no-argument constructor, so these initialisers
             * run first. A photo entry missing thumb or status keeps "" and 3 instead of null and
             * 0.
             */
            private String thumb = "";
            private int status = 3;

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
                return new ArrayList();
            }

            public int getPhotoid() {
                return photoid;
            }

            public void setPhotoid(int photoid) {
                this.photoid = photoid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
