/*
 * Serializable task record holding an id, a title, a description, a finish-by string and a done
 * flag, exposed through plain getters and setters that check nothing. @Keep stops code shrinking
 * from removing or renaming the class, so tools that rely on its names see them as written.
 */
package com.brilaro.smart.vpn.database.domain.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class Task implements Serializable {
    private String desc;
    private String finishBy;
    private int id;
    private boolean isFinished;
    private String task;

    public final String getDesc() {
        return this.desc;
    }

    public final String getFinishBy() {
        return this.finishBy;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTask() {
        return this.task;
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setFinishBy(String finishBy) {
        this.finishBy = finishBy;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTask(String task) {
        this.task = task;
    }
}
