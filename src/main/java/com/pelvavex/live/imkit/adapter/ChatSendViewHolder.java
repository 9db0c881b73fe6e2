/*
 * Binds one outgoing chat message to a list row inflated from item_chat_send_2, showing a text,
 * image or file body chosen by the message's file type. The constructor looks up every child view
 * once and attaches long-click handlers, then setData runs on each bind to fill the row, decide
 * whether the date header shows by comparing with the following list item, and reflect send state
 * and, for files, download progress. Taps and long presses are forwarded to the adapter's
 * onItemClickListener with the row position read from itemView's tag, while taps on a failure icon
 * post an EventBusCenter event instead. Two helpers size content: one fits a bitmap into a 120dp
 * box and one shortens long file names around an ellipsis.
 */
package com.pelvavex.live.imkit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanoto.base.util.CommonUtils;
import com.quanoto.base.util.EventBusCenter;
import com.quanoto.base.util.EventBusUtil;
import com.pelvavex.live.im.util.ZGLUtils;
import com.pelvavex.live.imkit.R;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.util.ButtonUtils;
import com.pelvavex.live.imkit.util.KitConstants;
import com.pelvavex.live.imkit.view.CircleImageView;
import com.pelvavex.live.imkit.view.OIMFileLoadingView;
import com.pelvavex.live.imkit.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发送消息的ViewHolder
 */
public class ChatSendViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Views shared by the text and image bodies, plus the date header, avatar and the send
     * progress and failure indicators used by those two types.
     */
    public TextView chatItemDate;
    public CircleImageView chatItemHeader;
    public TextView chatItemContentText;
    public ImageView chatItemFail;
    public RoundImageView chatItemImage;
    public ProgressBar chatItemProgress;

    /**
     * Views used only by file messages; the file body has its own failure icon, progress bar and
     * percent view, separate from the ones used for text and image.
     */
    public LinearLayout chatItemLayoutContentNormal;
    public LinearLayout chatItemLayoutContentFile;
    public TextView chatItemFileTitle;
    public TextView chatItemFileSize;
    public ImageView chatItemFileType;
    public ImageView chatItemFailFile;
    public ProgressBar chatItemProgressFile;
    public OIMFileLoadingView chatItemPercent;

    public Context mContext;

    /**
     * Read when a click happens rather than when listeners are attached, so the constructor may
     * assign it after setItemLongClick without losing events.
     */
    public ChatAdapter.onItemClickListener onItemClickListener;

    /**
     * 构造器
     *
     * @param parent   view的父布局
     * @param listener 监听器
     */
    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener listener) {
        // The row is inflated without attaching to parent; the view must be found before
        // setItemLongClick runs, because that method dereferences chatItemContentText and the two
        // content layouts.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_send_2, parent, false));
        findViewByIds(this.itemView);
        setItemLongClick();

        mContext = parent.getContext();
        onItemClickListener = listener;
    }

    private void findViewByIds(View view) {
        chatItemDate = (TextView) view.findViewById(R.id.chat_item_date);
        chatItemHeader = (CircleImageView) view.findViewById(R.id.chat_item_header);
        chatItemContentText = (TextView) view.findViewById(R.id.chat_item_content_text);
        chatItemFail = (ImageView) view.findViewById(R.id.chat_item_fail);
        chatItemFailFile = (ImageView) view.findViewById(R.id.chat_item_file_fail);
        chatItemPercent = (OIMFileLoadingView) view.findViewById(R.id.chat_item_file_percent);
        chatItemProgress = (ProgressBar) view.findViewById(R.id.chat_item_progress);
        chatItemProgressFile = (ProgressBar) view.findViewById(R.id.chat_item_file_progress);

        chatItemLayoutContentNormal = (LinearLayout) view.findViewById(R.id.chat_item_layout_content_normal);
        chatItemImage = (RoundImageView) view.findViewById(R.id.chat_item_content_image);
        chatItemLayoutContentFile = (LinearLayout) view.findViewById(R.id.chat_item_layout_content_file);
        chatItemFileSize = (TextView) view.findViewById(R.id.chat_item_content_file_size);
        chatItemFileTitle = (TextView) view.findViewById(R.id.chat_item_content_file_title);
        chatItemFileType = (ImageView) view.findViewById(R.id.chat_item_content_file_type);
    }

    /**
     * 设置图片信息的布局大小
     *
     * @param bitmap 图片对象
     * @param view   显示图片的View
     */
    private void setLayoutParam(Bitmap bitmap, ImageView view) {
        // Both limits are the same 120dp converted to pixels, so the positive check below fails
        // only if dp2px returns zero or less for this context.
        float MaxWidth = (float) CommonUtils.dp2px(mContext, 120);
        float MaxHeight = (float) CommonUtils.dp2px(mContext, 120);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scale = 1.0f;
        if (MaxWidth > 0 && MaxHeight > 0) {
            // When both sides already exceed the box, the bitmap's own pixel size is applied
            // unchanged rather than scaled down.
            if (width > MaxWidth && height > MaxHeight) {
                setLayoutParam(width, height, view);

            } else {
                // Example with a 360px box: a 200x100 bitmap gives scale 2, height 360/2=180 and
                // width 360; a square bitmap has ratio 1.0 and takes the other branch.
                if ((float) width / height > 1.0f) {
                    //宽大于长
                    scale = (float) width / height;
                    height = (int) (MaxHeight / scale);
                    width = (int) MaxWidth;

                    // The floor of 100 is in pixels, so a very wide bitmap such as 1000x10 still
                    // gets a row at least 100px tall.
                    if (height < 100) {
                        height = 100;
                    }

                } else {
                    //宽小于长
                    scale = (float) width / height;
                    // Portrait case with a 360px box: a 100x200 bitmap has scale 0.5, so height
                    // stays 360 and width becomes 180, floored at 100px.
                    width = (int) MaxWidth;
                    height = (int) MaxWidth;

                    width = (int) (width * scale);

                    if (width < 100) {
                        width = 100;
                    }

                }

                setLayoutParam(width, height, view);

            }
        }
    }

    /**
     * Returns the text unchanged when it measures under two display widths; for displayWidth 300,
     * a 500px string is kept and a 700px one is shortened.
     */
    private String ellipsizeString(TextView textView, String text, int displayWidth) {
        Paint paint = textView.getPaint();

        if (paint.measureText(text) < displayWidth * 2) {
            return text;
        }

        // parseStart is the character index where the next piece begins; each breakText call
        // returns how many characters from there fit within displayWidth.
        int parseTextCount = 0;
        int parseStart = 0;
        List<String> parseTexts = new ArrayList<>();

        // 按显示宽度把文本切成多行
        while (parseTextCount < text.length()) {
            parseTextCount += parseStart;
            int parseLimit = paint.breakText(text, parseStart, text.length(), true, displayWidth, null);
            parseTexts.add(text.substring(parseStart, parseStart + parseLimit));
            parseStart += parseLimit;
        }


        // The result keeps the whole first piece, then part of the second piece, an ellipsis, and
        // the final eight characters of the original text.
        String result = parseTexts.get(0);
        String lastString = parseTexts.get(parseTexts.size() - 1);
        String beforeLastString = parseTexts.get(1);

        int lastStringWidth = (int) paint.measureText(lastString);
        // The measured width of the last piece is replaced by the width of the text's last eight
        // characters, which is what is actually appended.
        lastString = text.substring(text.length() - 8);
        lastStringWidth = (int) paint.measureText(lastString);

        // The second piece is cut to what fits beside the eight-character tail, then six more
        // characters are dropped to leave room for the ellipsis.
        int beforeLastParseLimit = paint.breakText(beforeLastString, 0, beforeLastString.length(), true, displayWidth - lastStringWidth, null);
        beforeLastString = beforeLastString.substring(0, beforeLastParseLimit - 6);


        result += beforeLastString + "..." + lastString;

        return result;
    }

    /**
     * Mutates the view's existing layout params in pixels, so the view must already have params,
     * as it does once inflated into the row.
     */
    public void setLayoutParam(int width, int height, ImageView view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * 添加长点击事件
     */
    public void setItemLongClick() {
        // All three handlers read the position from itemView's tag at press time, so the adapter
        // must have stored an Integer there; returning true consumes the press so no normal click
        // follows.
        chatItemContentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                onItemClickListener.onLongClickText(v, (int) itemView.getTag());
                return true;
            }
        });

        chatItemLayoutContentNormal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (int) itemView.getTag());
                return true;
            }
        });


        chatItemLayoutContentFile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onLongClickItem(v, (int) itemView.getTag());
                return true;
            }
        });
    }

    /**
     * 设置数据
     *
     * @param info            消息数据
     * @param position        当前item在数据list中的索引
     * @param messageInfoList UI显示的数据list
     */
    @Override
    public void setData(final MessageInfo info, final int position, final List<MessageInfo> messageInfoList) {
        if (info == null) {
            return;
        }
        // Blank when the time is null; a non-null time is overwritten just below with its
        // formatted form.
        chatItemDate.setText(info.getTime() != null ? info.getTime() : "");

        MessageInfo lastInfo;

        if (info.getTime() == null) {
            chatItemDate.setVisibility(View.GONE);
        } else {
            // The time must be a numeric string of a long, since Long.parseLong throws
            // NumberFormatException otherwise.
            chatItemDate.setText(com.pelvavex.live.imkit.util.DateUtils.formatTime(Long.parseLong(info.getTime())));
            if (position == messageInfoList.size() - 1) {
                // The newest item shows its date only when it has text content or a non-empty big
                // image URL.
                if (info.getContent() == null && TextUtils.isEmpty(info.getBigImageUrl())) {
                    chatItemDate.setVisibility(View.GONE);
                } else {
                    chatItemDate.setVisibility(View.VISIBLE);
                }
            } else if (position + 1 < messageInfoList.size()) {
                // Each item is compared with the item after it. The date header is shown when the
                // next item has no time or isShowChatTime accepts the two timestamps with the threshold 180.
                lastInfo = messageInfoList.get(position + 1);
                // lastInfo is the following item in the list, not an earlier one.
                if (lastInfo.getTime() == null || com.pelvavex.live.imkit.util.DateUtils.isShowChatTime(Long.parseLong(info.getTime()), Long.parseLong(lastInfo.getTime()), 180)) {
                    chatItemDate.setVisibility(View.VISIBLE);
                } else {
                    chatItemDate.setVisibility(View.GONE);
                }
            } else {
                // Reached only when position is past the end of the list, so no following item
                // exists.
                chatItemDate.setVisibility(View.GONE);
            }
        }
        // Glide shows the ic_teacher placeholder until the avatar URL loads, or keeps it if the
        // load yields nothing.
        Glide.with(mContext).load(info.getHeader()).placeholder(R.mipmap.ic_teacher).into(chatItemHeader);
        chatItemHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick((int) itemView.getTag());
            }
        });
        // Listeners are reassigned on every bind, so a recycled row always resends the message at
        // its current position; repeated fast taps are dropped by the ButtonUtils check.
        chatItemFail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo info = messageInfoList.get(position);
                    // The failed message is posted with event code 1803; both failure icons post
                    // the same event.
                    EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, info));
                }
            }
        });
        chatItemFailFile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                    MessageInfo info = messageInfoList.get(position);
                    EventBusUtil.sendEvent(new EventBusCenter<MessageInfo>(1803, info));
                }
            }
        });

        // 根据消息的类型显示相应的布局
        String msgType = info.getFileType();
        // A Java switch on a String throws NullPointerException when getFileType returns null, so
        // every message reaching here needs a file type.
        switch (msgType) {
            case "text":
                // 文本消息
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemContentText.setText(info.getContent());
                chatItemContentText.setVisibility(View.VISIBLE);

                chatItemImage.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                chatItemContentText.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                // The pattern is compiled on every text bind; the empty scheme means matches are
                // linked exactly as the transform filter returns them.
                Pattern pattern = Pattern.compile(KitConstants.URL_REGEX);
                Linkify.addLinks(chatItemContentText, pattern, "", null,
                        new Linkify.TransformFilter() {
                            @Override
                            public String transformUrl(Matcher match, String url) {
                                if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://")) {
                                    url = "http://" + url;
                                }
                                return url;
                            }
                        });
                // Only states 3, 4 and 5 change the indicators; any other value leaves whatever
                // visibility a previous bind of this recycled row set.
                switch (info.getSendState()) {
                    case 4:
                        // 发送失败
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        // 发送中...
                        break;
                    case 5:
                        // 发送成功
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                }

                break;
            case "image":
                // 图片消息
                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);

                chatItemImage.setVisibility(View.VISIBLE);

                // The image view itself is passed to onImageClick along with the tagged position.
                chatItemImage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onImageClick(chatItemImage, (int) itemView.getTag());
                    }
                });

                chatItemContentText.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);

                // The thumbnail is decoded at a fixed 120 by 160 dp size and dontAnimate skips
                // Glide's fade when the row is rebound.
                Glide.with(mContext).load(info.getThumbUrl()).dontAnimate().override(CommonUtils.dp2px(mContext, 120), CommonUtils.dp2px(mContext, 160)).into(chatItemImage);
                switch (info.getSendState()) {
                    case 4:
                        // 发送失败
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        // 发送中...
                        break;
                    case 5:
                        // 发送成功
                        chatItemProgress.setVisibility(View.INVISIBLE);
                        chatItemFail.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
            case "file":
                // 文件消息
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);

                chatItemLayoutContentNormal.setVisibility(View.VISIBLE);
                chatItemLayoutContentFile.setVisibility(View.VISIBLE);
                String fileTitle = info.getName();
                // The title's display width is the screen width minus 160dp, so ellipsizeString
                // shortens only names wider than twice that space.
                chatItemFileTitle.setText(ellipsizeString(chatItemFileTitle, fileTitle, CommonUtils.getScreenWidth(mContext) - CommonUtils.dp2px(mContext, 160)));

                // The size string comes from ZGLUtils.getFormattedSize and the icon from the
                // resource id stored on the message.
                chatItemFileSize.setText(ZGLUtils.getFormattedSize(info.getSize()));
                chatItemFileType.setImageResource(info.getFileTypeResId());

                chatItemLayoutContentFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onFileClick(chatItemLayoutContentFile, (int) itemView.getTag());
                    }
                });
                // Same three send states as the other types, but applied to the file body's own
                // progress bar and failure icon.
                switch (info.getSendState()) {
                    case 4:
                        // 发送失败
                        chatItemProgressFile.setVisibility(View.INVISIBLE);
                        chatItemFailFile.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        chatItemProgressFile.setVisibility(View.VISIBLE);
                        chatItemFailFile.setVisibility(View.INVISIBLE);
                        // 发送中...
                        break;
                    case 5:
                        // 发送成功
                        chatItemProgressFile.setVisibility(View.INVISIBLE);
                        chatItemFailFile.setVisibility(View.INVISIBLE);
                        break;
                }

                // States 6 and 7 show the stored download percent, 9 shows the view at zero, and 8
                // or any other value hides it.
                switch (info.getFileDownloadState()) {
                    case 6:
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(info.getFileDownloadPercent());
                        break;
                    case 7:
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(info.getFileDownloadPercent());
                        break;
                    case 8:
                        chatItemPercent.setVisibility(View.GONE);
                        break;
                    case 9:
                        chatItemPercent.setVisibility(View.VISIBLE);
                        chatItemPercent.setPercent(0);
                        break;

                    default:
                        chatItemPercent.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                // Unknown file types hide every body view, leaving only the date header and avatar
                // visible.
                chatItemLayoutContentNormal.setVisibility(View.GONE);
                chatItemLayoutContentFile.setVisibility(View.GONE);
                chatItemContentText.setVisibility(View.GONE);
                chatItemImage.setVisibility(View.GONE);
                break;
        }
    }
}
