/*
 * Integer subtype codes for custom attachments; SnapChatAttachment tags its packed JSON with 2.
 */
package zcool.fy.session.extension;

/**
 * 自定义消息子类型
 *
 */
public interface CustomAttachmentType {

    int Guess = 1;

    int SnapChat = 2;

    int Sticker = 3;

    int RTS = 4;
}
