/*
 * Wraps a channel-info response from BaseResponse. Its result holds the channel's id, title, paid
 * and subscription flags, logo and smart images, tab and chat switches, a product number, and an
 * optional chat message offer priced in coins. Result and ChatMessageOffer are inner, non-static
 * classes, so each instance is tied to an enclosing ChannelInfoResponse. Plain code must create
 * one as response.new Result(). Nothing here validates or derives values; each accessor reads or
 * writes one field.
 */
package ru.zenrovik.android.models.V2;

import ru.zenrovik.android.models.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Inner class: each instance keeps a hidden reference to the outer response object.
     */
    public class Result {
        private int id;
        private String title;
        private boolean paid;
        private String originalId;
        private int position;
        private Image logo;
        private Image smartImage;
        private ChatMessageOffer chatMessageOffer;
        private boolean subscription;
        private boolean hidePpvTab;
        private boolean enableChat;
        /**
         * Starts at -1 when a Result is constructed, so reading -1 means no product number has
         * been assigned since then.
         */
        private int product = -1;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * getPaid and isPaid both return the same paid flag, so either name gives the same answer.
         */
        public boolean getPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public String getOriginalId() {
            return originalId;
        }

        public void setOriginalId(String originalId) {
            this.originalId = originalId;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public Image getLogo() {
            return logo;
        }

        public void setLogo(Image logo) {
            this.logo = logo;
        }

        public ChatMessageOffer getChatMessageOffer() {
            return chatMessageOffer;
        }

        public void setChatMessageOffer(ChatMessageOffer chatMessageOffer) {
            this.chatMessageOffer = chatMessageOffer;
        }

        public boolean isPaid() {
            return paid;
        }

        public Image getSmartImage() {
            return smartImage;
        }

        public void setSmartImage(Image smartImage) {
            this.smartImage = smartImage;
        }

        public boolean isSubscription() {
            return subscription;
        }

        public void setSubscription(boolean subscription) {
            this.subscription = subscription;
        }

        public boolean isHidePpvTab() {
            return hidePpvTab;
        }

        public void setHidePpvTab(boolean hidePpvTab) {
            this.hidePpvTab = hidePpvTab;
        }

        public boolean isEnableChat() {
            return enableChat;
        }

        public void setEnableChat(boolean enableChat) {
            this.enableChat = enableChat;
        }

        public int getProduct() {
            return product;
        }

        public void setProduct(int product) {
            this.product = product;
        }
    }

    /**
     * Also an inner class. Its id and coins are the offer's only data, with no checks on either
     * value.
     */
    public class ChatMessageOffer {
        private int id;
        private int coins;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }
    }
}
