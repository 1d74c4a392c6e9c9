package com.eltevio.dgc.entity.api;

import java.io.Serializable;

public class ChatRecord extends ResultApi {

    /**
     * One message of a chat; a red packet carries its sender, money and message.
     */
    public static class ListBean implements Serializable {
        /**
         * The class is Serializable, so renaming or retyping a field changes its serialized form.
         */
        private String user_name;
        private String img_id;
        /**
         * red_money is kept as the text sent and is not parsed into a number.
         */
        private String red_money;
        private String red_msg;

        public String getUser_name() {
            return user_name;
        }

        public String getImg_id() {
            return img_id;
        }

        public String getRed_money() {
            return red_money;
        }

        public String getRed_msg() {
            return red_msg;
        }
    }
}
