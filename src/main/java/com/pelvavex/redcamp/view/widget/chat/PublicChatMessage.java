package com.pelvavex.redcamp.view.widget.chat;

/**
 * A message of the classroom's public chat.
 */
public class PublicChatMessage extends AbsChatMessage {
}
