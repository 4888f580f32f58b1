/*
 * Groups three plain beans used by the paper feature: a selectable friend, the paper being
 * composed, and the user's matching code. They share no state. Each is filled through setters and
 * read back through getters, so callers and serializers see the same property names.
 */
package com.galnera.widget.appwidget.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Beans of the notes ("papers") sent to friends. Java, because callers use both the property
 * names and the setters (setCheck, setFriendUuids).
 */
public class Paper {

    /** A friend the paper can be sent to. */
    public static class FriendList {
        private String friendUuid;
        private String nickName;
        /**
         * Defaults to false, so a new friend starts unselected until setCheck(true).
         */
        private boolean check;

        public String getFriendUuid() { return friendUuid; }

        public void setFriendUuid(String friendUuid) { this.friendUuid = friendUuid; }

        public String getNickName() { return nickName; }

        public void setNickName(String nickName) { this.nickName = nickName; }

        public boolean isCheck() { return check; }

        public void setCheck(boolean check) { this.check = check; }
    }

    /** The paper being written: text, font colour (six hex digits), pictures and chosen friends. */
    public static class PaperInfo {
        private String content;
        /**
         * Null until setFriendUuids is called.
         */
        private String[] friendUuids;
        private String fontColor;
        private String bgPath;
        /**
         * Starts as an empty list, so getImages is non-null by default, though setImages can still
         * store null.
         */
        private List<String> images = new ArrayList<>();

        public String getContent() { return content; }

        public void setContent(String content) { this.content = content; }

        public String[] getFriendUuids() { return friendUuids; }

        public void setFriendUuids(String[] friendUuids) { this.friendUuids = friendUuids; }

        public String getFontColor() { return fontColor; }

        public void setFontColor(String fontColor) { this.fontColor = fontColor; }

        public String getBgPath() { return bgPath; }

        public void setBgPath(String bgPath) { this.bgPath = bgPath; }

        public List<String> getImages() { return images; }

        /**
         * Stores the given list itself, so the caller's later changes to that list show through
         * here.
         */
        public void setImages(List<String> images) { this.images = images; }

        @Override
        public String toString() {
            // Arrays.toString prints the uuids themselves rather than the array's identity, and
            // prints null for an unset array.
            return "PaperInfo{content=" + content + ", friendUuids=" + Arrays.toString(friendUuids)
                    + ", fontColor=" + fontColor + ", bgPath=" + bgPath + ", images=" + images + "}";
        }
    }

    /** The user's own code, which friends enter to match with the user. */
    public static class PaperCode {
        private String code;
        private String userId;

        public String getCode() { return code; }

        public void setCode(String code) { this.code = code; }

        public String getUserId() { return userId; }

        public void setUserId(String userId) { this.userId = userId; }
    }
}
