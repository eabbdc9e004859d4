/*
 * Typed reply whose data part carries a count and a list of Photo entries; code and msg come from
 * BaseResult.
 */
package com.sylatix.love.bean.result;

import com.sylatix.love.bean.Photo;

import java.util.List;

public class AlbumResult extends BaseResult<AlbumResult.Data> {


    public class Data {
        /**
         * num : 7
         * lists : Photo
         */

        public int num;
        public List<Photo> lists;

        @Override
        public String toString() {
            // Prints lists through the List's own toString, so each Photo shows as its toString
            // returns.
            return "Data{" +
                    "num=" + num +
                    ", lists=" + lists +
                    '}';
        }
    }
}
