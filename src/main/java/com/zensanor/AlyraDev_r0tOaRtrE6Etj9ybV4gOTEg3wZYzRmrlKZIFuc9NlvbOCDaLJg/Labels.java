/*
 * Fixed user-facing strings: dialog captions, the chat title, a timed message, connection status
 * messages, and the on and off words.
 */
package com.zensanor.AlyraDev_r0tOaRtrE6Etj9ybV4gOTEg3wZYzRmrlKZIFuc9NlvbOCDaLJg;

public final class Labels {
    public static final String OK = "OK";
    public static final String CANCEL = "Hủy";
    public static final String CHAT = "Chat";
    public static final String timedMessage = "Chào mừng";
    public static final String CONNECTING = "Đang kết nối...";
    public static final String WAITING = "Đang chờ máy chủ...";
    public static final String NO_SERVER = "Không thể kết nối";
    public static final String LOST = "Mất kết nối";
    public static final String ON = "Bật";
    public static final String OFF = "Tắt";
}
