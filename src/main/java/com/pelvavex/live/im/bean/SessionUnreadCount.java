/*
 * Carries a single integer count that stays zero until assigned.
 */
package com.pelvavex.live.im.bean;

/**
 * "total_unread_number":未读数目
 */
public class SessionUnreadCount {

    public int total_unread_number;
}
