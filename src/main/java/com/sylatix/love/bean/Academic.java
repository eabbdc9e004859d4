/*
 * Plain holder for one education record: country, school and education level as public strings,
 * with a debug string form.
 */
package com.sylatix.love.bean;

public class Academic {
    public String country;
    public String school;
    public String education;

    @Override
    public String toString() {
        return "Academic{" +
                "country='" + country + '\'' +
                ", school='" + school + '\'' +
                ", education=" + education +
                '}';
    }
}
