/*
 * Shows a card's chat in a RecyclerView as one list that mixes chat messages with banners under
 * sticky day headers. mItems is what the list displays, while mMessages holds the last message
 * list received and is compared by size on every update, so the two must be changed together.
 * Banners are merged by date: new ones go at the end, and older ones go before the first later
 * message. updateNew, updateLast, updateMessage and removeDeletedMessages change the lists and
 * send notifications; onAttachedToRecyclerView must run first, because inflater and mRecyclerView
 * are set there. Each bound message row reads currentUserId to style the signed-in user's own
 * messages.
 */
package com.allatia.tviz2x45.screens.card;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.rest.model.FullCard;
import com.allatia.tviz2x45.rest.model.chat.ChatAnswer;
import com.allatia.tviz2x45.rest.model.chat.ChatBanner;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;
import com.allatia.tviz2x45.screens.rating.adapter.RatingViewHolder;
import com.allatia.tviz2x45.screens.second_screen.SportUtils;
import com.allatia.tviz2x45.screens.second_screen.WebViewActivity;
import com.allatia.tviz2x45.utils.DateUtils;
import com.allatia.tviz2x45.utils.emoji.views.EmojiconTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MessagesAdapter extends RecyclerView.Adapter<ViewHolderBase> implements StickyRecyclerHeadersAdapter {

    /**
     * getItemViewType returns VIEW_TYPE_MESSAGE only for ChatMessage items; anything else in
     * mItems counts as a banner.
     */
    private static final int VIEW_TYPE_MESSAGE = 0;
    private static final int VIEW_TYPE_BANNER = 1;

    /**
     * One pattern is shared by currentDay, yesterday and the header text so that plain string
     * equality can match days.
     */
    final private String defaultTimePattern = "dd MMMM yyyy";

    /**
     * Left null until setOnRepplyMessageListener is called; while it is null, tapping the reply
     * icon does nothing.
     */
    private OnRepplyMessage mOnRepplyMessage;

    private FullCard card;
    private String sportType;
    private LayoutInflater inflater;
    private RecyclerView mRecyclerView;
    /**
     * removeDeletedMessages compares only the length of this array with the incoming one.
     */
    private int[] lastDeletedIds = new int[0];

    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * Holds the same list object that was passed in, so updateMessage and removeDeletedMessages
     * change that caller's list in place.
     */
    private ArrayList<ChatAnswer.ChatMessage> mMessages = new ArrayList<>();

    /**
     * Computed once in the constructor and compared as formatted strings in
     * onBindHeaderViewHolder.
     */
    private String currentDay;
    private String yesterday;

    /**
     * -1000 means no signed-in user. The field starts at 0, so the first initUser call never
     * triggers a full refresh.
     */
    private int currentUserId;

    /**
     * card.sport.alias is read without a check, so Model must know the card. Messages are added
     * before banners because addOldBanner positions each banner against the messages already in
     * mItems.
     */
    public MessagesAdapter(int cardId) {
        card = Model.get.getCardById(cardId);
        ArrayList<ChatAnswer.ChatMessage> chatAnswerArray = Model.get.getChat(cardId);
        ArrayList<ChatBanner> chatBanners = Model.get.getChatBanners(cardId);
        sportType = card.sport.alias;
        Calendar calendar = new GregorianCalendar();
        currentDay = DateUtils.getDate(defaultTimePattern, calendar.getTimeInMillis());
        // Yesterday is taken as exactly 24 hours before the current moment.
        calendar.add(Calendar.HOUR, -24);
        yesterday = DateUtils.getCorrectedDate(defaultTimePattern, calendar.getTimeInMillis());

        initUser();

        mItems.addAll(chatAnswerArray);
        mMessages = chatAnswerArray;
        addAllBanners(chatBanners);
    }

    /**
     * Banners are handled in list order. A new one is appended after everything already present,
     * and an old one is slotted by date through addOldBanner.
     */
    public void addAllBanners(ArrayList<ChatBanner> banners) {
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                ChatBanner banner = banners.get(i);
                if (banner.isNew()) {
                    mItems.add(mItems.size(), banner);
                } else {
                    addOldBanner(banner);
                }
            }
        }
    }

    /**
     * Inserts the banner before the first message dated later than it. With messages dated 10, 20
     * and 30 and a banner dated 25, it lands at index 2, just before 30. If no message is later,
     * or the list is empty, the banner goes at the end.
     */
    public void addOldBanner(ChatBanner banner) {
        boolean isAdded = false;
        ChatAnswer.ChatMessage message;
        for (int j = 0; j < mItems.size(); j++) {
            // The failed cast skips items that are already banners, so only messages set the
            // banner's position.
            try {
                message = (ChatAnswer.ChatMessage) mItems.get(j);
            } catch (Exception e) {
                continue;
            }
            if (message.getDate() > banner.getDate()) {
                mItems.add(j, banner);
                isAdded = true;
                break;
            }
        }
        if (!isAdded) {
            mItems.add(mItems.size(), banner);
        }
    }

    /**
     * Returns true when mItems changed. New banners are always appended, while old ones are added
     * only if mItems does not already contain an equal banner.
     */
    private boolean addNewBanners(ArrayList<ChatBanner> banners) {
        boolean added = false;
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                ChatBanner banner = banners.get(i);
                if (banner.isNew()) {
                    mItems.add(banner);
                    added = true;
                } else {
                    if (!mItems.contains(banner)) {
                        addOldBanner(banner);
                        added = true;
                    }
                }
            }
        }
        return added;
    }

    /**
     * Reads the signed-in user's id. When the state moves from signed out (-1000) to signed in,
     * every row is rebound, because own-versus-other styling depends on currentUserId.
     */
    public void initUser() {
        int lastUserId = currentUserId;
        if (TvizApplication.socialController.isAuthorised()) {
            currentUserId = TvizApplication.socialController.getSignedUser().getId();
            if (lastUserId == -1000) {
                notifyDataSetChanged();
            }
        } else {
            currentUserId = -1000;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Both the item rows and the header rows inflate through this inflater, so no holder can
        // be created before the adapter is attached.
        inflater = LayoutInflater.from(recyclerView.getContext());
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = mItems.get(position);
        return o instanceof ChatAnswer.ChatMessage ? VIEW_TYPE_MESSAGE : VIEW_TYPE_BANNER;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a type that getItemViewType never returns.
        ViewHolderBase holder = null;
        switch (viewType) {
            case VIEW_TYPE_MESSAGE:
                holder = new ViewHolderMessage(inflater.inflate(R.layout.item_message_layout, parent, false));
                break;
            case VIEW_TYPE_BANNER:
                holder = new ViewHolderBanner(inflater.inflate(R.layout.item_chat_banner, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // The holder's type was chosen by getItemViewType for this position, so the cast below
        // matches the item stored there.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE:
                ChatAnswer.ChatMessage message = (ChatAnswer.ChatMessage) mItems.get(position);
                holder.init(message);
                break;
            case VIEW_TYPE_BANNER:
                ChatBanner banner = (ChatBanner) mItems.get(position);
                holder.init(banner);
                break;
        }
    }

    @Override
    public long getHeaderId(int position) {
        String dateString = getItemDate(position);
        String dayDate = DateUtils.getRightSatelliteDay(dateString.length() == 24
                ? "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                : "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd.MM", getItemDate(position));
        // Characters 0, 1, 3 and 4 are the day and month digits with the dot skipped. They are
        // joined and parsed, so every day-month pair gets its own number and a leading zero drops
        // away.
        return Integer.valueOf("" + dayDate.charAt(0) + dayDate.charAt(1) + dayDate.charAt(3) + dayDate.charAt(4));
    }

    /**
     * A new banner, and the default case, take today's date with the hour set to 4; an old banner
     * uses its stored shownTime. Headers and ids for the same position therefore come from this
     * one string.
     */
    private String getItemDate(int pos) {
        String date;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 4);
        switch (getItemViewType(pos)) {
            case VIEW_TYPE_MESSAGE:
                date = ((ChatAnswer.ChatMessage) mItems.get(pos)).date;
                break;
            case VIEW_TYPE_BANNER:
                date = ((ChatBanner) mItems.get(pos)).isNew() ? DateUtils.getChatBannerDate("yyyy-MM-dd'T'HH:mm:ss'Z'", calendar.getTimeInMillis())
                        : ((ChatBanner) mItems.get(pos)).shownTime;
                break;
            default:
                date = DateUtils.getChatBannerDate("yyyy-MM-dd'T'HH:mm:ss'Z'", calendar.getTimeInMillis());
                break;
        }
        return date;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ViewHolderHeader(inflater.inflate(R.layout.item_message_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderHeader nestedHolder = (ViewHolderHeader) holder;
        String dateString = getItemDate(position);
        String day = DateUtils.getRightSatelliteDay(dateString.length() == 24
                ? "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                : "yyyy-MM-dd'T'HH:mm:ss'Z'", defaultTimePattern, dateString);

        if (day.equals(currentDay)) {
            day = "Сегодня";
            nestedHolder.title.setBackgroundResource(R.drawable.bg_message_time_current);
        } else if (day.equals(yesterday)) {
            nestedHolder.title.setBackgroundResource(R.drawable.bg_message_time_title);
            day = "Вчера";
        } else {
            nestedHolder.title.setBackgroundResource(R.drawable.bg_message_time_title);
        }

        nestedHolder.title.setText(day);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Handles three cases. If no messages were held, everything is loaded and fully refreshed. If
     * the incoming list is not longer, only banners are merged and mItems keeps its old messages.
     * If it is longer, mItems is rebuilt and the change is reported row by row.
     */
    public void updateNew(ArrayList<ChatAnswer.ChatMessage> items) {
        if (items != null && items.size() != 0) {
            ArrayList<ChatBanner> banners = Model.get.getChatBanners(card.getId());
            if (mMessages.size() == 0) {
                mItems.addAll(items);
                mMessages = items;
                addAllBanners(banners);
                notifyDataSetChanged();
            } else if (items.size() <= mMessages.size()) {
                // A full refresh happens only if addNewBanners actually added something. mMessages
                // is replaced regardless.
                if (addNewBanners(banners)) {
                    notifyDataSetChanged();
                }
                mMessages = items;
            } else {
                // Taken before clearing, for the notifications and the auto-scroll below.
                int prevSize = mItems.size();
                mItems.clear();
                mItems.addAll(items);
                mMessages = items;
                addAllBanners(Model.get.getChatBanners(card.getId()));
                initUser();

                // This requires a LinearLayoutManager. Only items from the first visible one
                // onward are redrawn, and the items past the old end are reported as inserted.
                int startUpdatePos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // For example, with prevSize 50, 55 rows after the rebuild and first visible
                // position 40, rows 40 to 49 are reported changed and 50 to 54 inserted.
                for (int i = startUpdatePos; i < prevSize; i++) {
                    notifyItemChanged(i);
                }
                notifyItemRangeInserted(prevSize, mItems.size() - prevSize);

                int lastPos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // For example, with prevSize 50 and last visible position 47, the gap is 3, so the
                // list scrolls to the new last row. A user reading further up is left in place.
                if (prevSize - lastPos <= 3) {
                    mRecyclerView.scrollToPosition(mItems.size() - 1);
                }
            }
        }
    }

    /**
     * Appends one message locally to both lists, reports the single insert and always scrolls to
     * it.
     */
    public void updateMessage(ChatAnswer.ChatMessage message){
        initUser();
        mItems.add(message);
        mMessages.add(message);
        notifyItemInserted(mItems.size() - 1);
        mRecyclerView.scrollToPosition(mItems.size() - 1);
    }

    /**
     * Works like updateNew without banner merging in the first two cases. When the incoming list
     * is longer, the extra message count is reported as inserted at the top.
     */
    public void updateLast(ArrayList<ChatAnswer.ChatMessage> items) {
        if (items != null && items.size() != 0) {
            if (mMessages.size() == 0) {
                mItems.addAll(items);
                mMessages = items;
                notifyDataSetChanged();
            } else if (items.size() <= mMessages.size()) {
                mMessages = items;
            } else {
                int startUpdatePos = 0;
                // For example, with 30 messages held and 40 received, rows 0 to 9 are reported
                // inserted. Banners re-added by addAllBanners are not counted.
                int endUpdatePos = items.size() - mMessages.size();

                mItems.clear();
                mItems.addAll(items);
                addAllBanners(Model.get.getChatBanners(card.getId()));
                mMessages = items;
                initUser();
                notifyItemRangeInserted(startUpdatePos, endUpdatePos);
            }
        }
    }

    public void removeDeletedMessages(int[] deletedIds) {
        // A batch is skipped when it has the same length as the last one handled, so a repeated
        // delete list is not processed again.
        if (deletedIds != null && deletedIds.length != 0 && deletedIds.length != lastDeletedIds.length) {
            int position;
            int pos;
            ChatAnswer.ChatMessage message;

            for (int i = 0; i < deletedIds.length; i++) {
                // A probe message carrying only the id is looked up with indexOf, so whether it
                // matches depends on ChatMessage.equals.
                message = new ChatAnswer.ChatMessage();
                message.id = deletedIds[i];

                position = mItems.indexOf(message);
                pos = mMessages.indexOf(message);

                if (position >= 0) {
                    mItems.remove(position);
                    // Each removal is reported right away, so every later position is counted
                    // against the already shortened list.
                    notifyItemRemoved(position);
                }
                if (pos >= 0) {
                    mMessages.remove(pos);
                }
            }

            lastDeletedIds = deletedIds;
        }

    }

    public void setOnRepplyMessageListener(OnRepplyMessage onRepplyMessage) {
        mOnRepplyMessage = onRepplyMessage;
    }

    /**
     * One listener serves every message row. The message comes from the reply icon's tag, which
     * ViewHolderMessage.init sets on each bind.
     */
    private View.OnClickListener repplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ChatAnswer.ChatMessage message = (ChatAnswer.ChatMessage) v.getTag();
            if (mOnRepplyMessage != null)
                mOnRepplyMessage.onReppLy(message);
        }
    };

    public class ViewHolderMessage extends ViewHolderBase<ChatAnswer.ChatMessage> {

        @Bind(R.id.titleTextView)
        TextView name;
        @Bind(R.id.badge_description)
        TextView message;
        @Bind(R.id.timeTextView)
        TextView time;
        @Bind(R.id.pictureImageView)
        ImageView pic;
        @Bind(R.id.repplyImageView)
        ImageView repply;
        @Bind(R.id.backgroundView)
        LinearLayout bg;

        public ViewHolderMessage(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The reply icon gets the shared listener once here, and rebinding only changes its
            // tag.
            repply.setOnClickListener(repplyClickListener);
        }

        @Override
        public void init(ChatAnswer.ChatMessage item) {

            FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) bg.getLayoutParams();
            if (currentUserId == item.user.id) {
                bg.setBackgroundResource(R.drawable.bg_message_my);
                bgParams.gravity = Gravity.RIGHT;
                repply.setVisibility(View.GONE);
            } else {
                bg.setBackgroundResource(R.drawable.bg_message_other);
                bgParams.gravity = Gravity.LEFT;
                repply.setVisibility(View.VISIBLE);
            }
            name.setText(item.user.name);

            // In a reply, the text before the first ", " is bolded when it equals the name of a
            // user in item.reply. For "X, hi" with a replied-to user named "X", characters 0 to 1
            // become bold.
            if (item.hasRepply()) {
                Spannable text = new SpannableString(item.message);

                int index = item.message.indexOf(", ");
                String name = null;
                // index > 0 excludes a message that starts with ", ", since that would leave an
                // empty name.
                if (index > 0) {
                    name = item.message.substring(0, index);

                    for (int i = 0; i < item.reply.size(); i++) {
                        String rep = item.reply.get(i).user.name;

                        if (name.equals(rep)) {
                            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, rep.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        }
                    }
                }

                // If any replied-to message was written by the signed-in user, the bubble switches
                // to the my background while keeping its left alignment.
                if (TvizApplication.socialController.isAuthorised()) {
                    int userId = TvizApplication.socialController.getSignedUser().getId();

                    for (int i = 0; i < item.reply.size(); i++) {
                        ChatAnswer.ChatMessage repply = item.reply.get(i);
                        if (repply.user.id == userId) {
                            bg.setBackgroundResource(R.drawable.bg_message_my);
                        }
                    }
                }

                message.setText(text);

            } else {
                message.setText(item.message);
            }

            String timeString = DateUtils.getRightSatelliteDay("HH:mm", item.date);
            time.setText(timeString);
            Glide.with(pic.getContext()).load(item.user.photo).into(pic);
            repply.setTag(item);

            // Passing null when no badge applies clears any drawable left from an earlier bind of
            // this recycled view.
            Drawable drawable = null;
            if (card != null && !SportUtils.hasChooseComand(sportType)) {
                drawable = RatingViewHolder.getShapeDrawable(card, item.status, itemView.getContext(), R.drawable.ic_like_small);
            }

            name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }


    public class ViewHolderBanner extends ViewHolderBase<ChatBanner> {

        @Bind(R.id.backgroundView)
        View backgroundView;
        @Bind(R.id.pictureImageView)
        ImageView picture;
        @Bind(R.id.titleTextView)
        TextView title;
        @Bind(R.id.descriptionTextView)
        EmojiconTextView description;
        @Bind(R.id.bannerImage)
        ImageView banner;
        @Bind(R.id.linkTitle)
        TextView link;

        public ViewHolderBanner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The click reads the banner from the tag set in init and opens its link in
            // WebViewActivity.
            backgroundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatBanner banner = (ChatBanner) v.getTag();
                    WebViewActivity.start(v.getContext(), banner.link);
                }
            });
        }

        @Override
        public void init(ChatBanner item) {

            if (item.isNew()) {
                boolean hasTime = false;
                int pos = mItems.indexOf(item);
                Calendar calendar = new GregorianCalendar();
                calendar.set(Calendar.HOUR_OF_DAY, 4);
                if (pos > 0) {
                    for (int i = pos - 1; i >= 0; i--) {
                        if (mItems.get(i) instanceof ChatAnswer.ChatMessage) {
                            ChatAnswer.ChatMessage message = (ChatAnswer.ChatMessage) mItems.get(i);
                            item.shownTime = message.date;
                            hasTime = true;
                            break;
                        }
                    }
                } else {
                    item.shownTime = DateUtils.getChatBannerDate("yyyy-MM-dd'T'HH:mm:ss'Z'", calendar.getTimeInMillis());
                    hasTime = true;
                }

                if (!hasTime) {
                    item.shownTime = DateUtils.getChatBannerDate("yyyy-MM-dd'T'HH:mm:ss'Z'", calendar.getTimeInMillis());
                }
            }

            item.show();
            backgroundView.setTag(item);

            // The banner's colour is applied to whichever of the three drawable kinds backs the
            // row, and any other kind keeps its colour.
            Drawable background = backgroundView.getBackground();

            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(item.getColor());
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(item.getColor());
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(item.getColor());
            }

            Glide.with(picture.getContext()).load(item.avatar).into(picture);
            title.setText(item.name);
            description.setText(item.text);
            Glide.with(banner.getContext()).load(item.image).into(banner);

            // The link row shows only when link is non-empty. Its label falls back to the URL when
            // linkText is empty, and the string resource is filled with both values and read as
            // HTML.
            if (!TextUtils.isEmpty(item.link)) {
                link.setVisibility(View.VISIBLE);
                String linkTitle;
                if (TextUtils.isEmpty(item.linkText)) {
                    linkTitle = item.link;
                } else {
                    linkTitle = item.linkText;
                }
                link.setText(Html.fromHtml(link.getResources().getString(R.string.chat_banner_link, item.link, linkTitle)));
            } else {
                link.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The header row's only view is the day label, found directly instead of through Butter Knife.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        TextView title;

        public ViewHolderHeader(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.timeTextView);
        }
    }
}
