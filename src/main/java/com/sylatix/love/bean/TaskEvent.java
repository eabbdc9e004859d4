/*
 * Carries a task type code and whether that task finished; both are set in the constructor and
 * read through getters.
 */
package com.sylatix.love.bean;

public class TaskEvent {
    //任务类型
    int type;
    //任务是否完成
    boolean finish;

    public TaskEvent(int type, boolean finish) {
        this.type = type;
        this.finish = finish;
    }

    public int getType() {
        return type;
    }

    public boolean isFinish() {
        return finish;
    }
}
