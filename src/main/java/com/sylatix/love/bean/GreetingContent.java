/*
 * Keeps required and not_required as untyped Objects, so whatever structure the parser supplies is
 * stored as it arrives, and toString prints both. Content is a separate record of auditid, content
 * text and status, with getters only.
 */
package com.sylatix.love.bean;

public class GreetingContent {

    private Object required;
    private Object not_required;

    public Object getRequired() {
        return required;
    }

    public Object getNot_required() {
        return not_required;
    }

    @Override
    public String toString() {
        return "GreetingContent{" +
                "required=" + required +
                ", not_required=" + not_required +
                '}';
    }

    /**
     * Content is an inner, non-static class, so every instance needs an enclosing GreetingContent.
     */
    public class Content {
        private int auditid;
        private String content;
        private int status;

        public String getContent() {
            return content;
        }

        public int getStatus() {
            return status;
        }

        public int getAuditid() {
            return auditid;
        }

        @Override
        public String toString() {
            return "GreetingContent{" +
                    "content='" + content + '\'' +
                    ", status=" + status +
                    ", auditid=" + auditid +
                    '}';
        }
    }

}
