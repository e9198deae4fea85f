/*
 * Loads one news item over the network and turns its node tree into an ordered list of display
 * rows: a title row, the content rows, and a footer row. getNewsItem runs the request on the io
 * scheduler and handles the response on the ui scheduler. It reports start, data, errors and stop
 * through the view state. getDetail and getDetailEx walk the nodes recursively; the first produces
 * rows and the second flattens subtrees into HTML strings. onClickItem sends footer button taps
 * either to setLikes or to sharing, and a like or dislike first needs a logged-in user according
 * to PreferenceHelper.
 */
package ru.zenrovik.android.ui.news_item;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrovik.android.App;
import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.LikeRequest;
import ru.zenrovik.android.models.V2.NewsDetailFooter;
import ru.zenrovik.android.models.V2.NewsDetailImage;
import ru.zenrovik.android.models.V2.NewsDetailImageLink;
import ru.zenrovik.android.models.V2.NewsDetailResponse;
import ru.zenrovik.android.models.V2.NewsDetailText;
import ru.zenrovik.android.models.V2.NewsDetailTitle;
import ru.zenrovik.android.models.V2.Node;
import ru.zenrovik.android.mvp.BasePresenter;
import ru.zenrovik.android.mvp.CallbackResults;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.rest.ApiMainImpl;
import ru.zenrovik.android.utils.UtilsMethods;

public class NewsItemPresenter extends BasePresenter<NewsItemView> {
    private static final String TAG = "NewsItemPresenter";


    /**
     * These fields are set by NewsItemPresenter_MembersInjector during the constructor's inject
     * call and stay null until then.
     */
    @Inject
    protected Context mContext;
    @Inject
    protected ApiMainImpl apiMain;
    @Inject
    protected PreferenceHelper preference;


    private CallbackResults callbackResults;

    /**
     * Set to true when getNewsItem starts a request and cleared by that request's callbacks;
     * getLoadState exposes it.
     */
    private boolean load = false;
    private boolean load_categories = false;


    public NewsItemPresenter(CallbackResults callbackResults) {
        // Injection has to run first, because every other method relies on the injected context,
        // API, preferences, scheduler provider and composite disposable.
        App.getAppComponent().inject(this);
        this.callbackResults = callbackResults;
    }

    public void getNewsItem(String id) {
        Log.d(TAG, "getNewsItem()");
        // With no network, the view gets onNetworkError and nothing else: no start or stop of
        // loading, and load keeps its current value.
        if (!UtilsMethods.isNetworkAvailable(mContext)) {
            Log.d(TAG, "network error()");
            getViewState().onNetworkError();
            return;
        }
        load = true;
        getViewState().onStartLoad();


        // The subscription is added to the base class's composite disposable. The request runs on
        // getSchedulerProvider().io() and both callbacks run on getSchedulerProvider().ui().
        getCompositeDisposable().add(apiMain.getNewsItem(id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseResponse -> {
                    if (responseResponse.isSuccessful()) {
                        // A successful response with a null body shows neither data nor an error,
                        // but it still reaches the load reset and onStopLoadLoad below.
                        if ((responseResponse.body() != null)) {
                            if ((responseResponse.body().getError() == null)) {
                                NewsDetailResponse response = responseResponse.body();
                                ArrayList<BaseObject> result = new ArrayList<>();
                                // Each top-level node can yield zero or more rows through
                                // getDetail, and a node of an unhandled type yields none.
                                if (response.getResult() != null &&
                                        response.getResult().getText_object() != null) {
                                    for (int i = 0; i < response.getResult().getText_object().size(); i++) {
                                        Node node = response.getResult().getText_object().get(i);
                                        Log.d("NODES", "typ= " + node.getType());
                                        Log.d("NODES", "attr= " + node.getAttributes());
                                        Log.d("NODES", "children = " + (node.getChildren() == null ? "null" : node.getChildren().size()));
                                        ArrayList<BaseObject> array = getDetail(node);
                                        result.addAll(array);
                                    }
                                }
                                // The title is inserted at index 0 after the content rows are
                                // built, and the footer is appended last, so this list is always
                                // title, content, footer. For example, two non-empty text nodes
                                // give four rows.
                                result.add(0, new NewsDetailTitle(response.getResult().getPublished_at(),
                                        response.getResult().getTitle(),
                                        response.getResult().getLink(),
                                        response.getResult().getImage(),
                                        response.getResult().getViews()));
                                // The footer carries the id that onClickItem sends for likes, and
                                // the title and link that it uses for sharing.
                                result.add(new NewsDetailFooter(response.getResult().getId(),
                                        response.getResult().getTitle(),
                                        response.getResult().getLink(),
                                        response.getResult().getLikes(),
                                        response.getResult().getDislikes(),
                                        response.getResult().getViews(),
                                        response.getResult().getUser_liked()));

                                getViewState().onLoadData(result);
                            } else {
                                getViewState().onError(responseResponse.body().getError().getMessage());
                            }
                        }
                    } else {
                        // An HTTP failure reports an empty message string.
                        getViewState().onError("");
                    }
                    // Every path through the success callback reaches this point, including the
                    // error-in-body case and the HTTP-failure case.
                    load = false;
                    getViewState().onStopLoadLoad();

                }, throwable -> {
                    throwable.printStackTrace();
                    // The failure callback reports the throwable's message and clears load.
                    getViewState().onError(throwable.getMessage());
                    load = false;
                }));
    }


    /**
     * Converts one node into rows. A text node gives one NewsDetailText unless its text is empty.
     * A structure node flattens its children through getDetailEx into one HTML string and gives a
     * row only if that string is non-empty. An img node gives a NewsDetailImage when it has
     * attributes. A link node gives either one NewsDetailImageLink or one text row. A node with an
     * empty type is transparent and passes on its children's rows in order. Any other type gives
     * an empty list.
     */
    private ArrayList<BaseObject> getDetail(Node node) {
        ArrayList<BaseObject> result = new ArrayList<>();
        if ("text".equals(node.getType())) {
            // Returning early is harmless here, because a node of type text can match no other
            // branch.
            if (TextUtils.isEmpty(node.getText())) return result;
            Log.d("NODE", "text =  " + node.getText());
            result.add(new NewsDetailText(Html.fromHtml(node.getText(), null, null)));
        }
        if ("structure".equals(node.getType())) {
            String str = "";
            if (node.getChildren() != null) {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    str += getDetailEx(node.getChildren().get(i));
                }
            }
            Log.d("NODE", "struct = " + str);
            if (!TextUtils.isEmpty(str)) {
                // This row keeps both the rendered Spanned and the raw HTML string; the image-link
                // branch joins the raw strings into its caption.
                result.add(new NewsDetailText(Html.fromHtml(str, null, null), str));
            }
        }
        if ("img".equals(node.getType())) {
            Log.d("NODE", "text =  " + node.getText());
            if (node.getAttributes() != null) {
                result.add(new NewsDetailImage(node.getAttributes().getSrc()));
            }
        }
        if ("link".equals(node.getType())) {
            // A link counts as an image link if any direct child is an img node; img nodes deeper
            // in the tree are not searched.
            boolean img = false;
            if (node.getChildren() != null) {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    if ("img".equals(node.getChildren().get(i).getType())) {
                        img = true;
                        break;
                    }
                }
            }

            Log.d("NODE", "img = " + img);

            if (img) {
                NewsDetailImageLink link = new NewsDetailImageLink();
                ArrayList<Image> images = new ArrayList<>();
                ArrayList<BaseObject> str = new ArrayList<>();
                // img children become Image entries in document order. Every other child goes
                // through getDetail, and its rows are used only to build the caption below.
                for (int i = 0; i < node.getChildren().size(); i++) {
                    if ("img".equals(node.getChildren().get(i).getType())) {
                        images.add(new Image(node.getChildren().get(i).getAttributes().getSrc()));
                    } else {
                        str.addAll(getDetail(node.getChildren().get(i)));
                    }
                }
                Log.d("NODE", "str.size() = " + str.size());
                String title = "";
                // If no non-img child produced a row, the link gets its images but no title.
                if (str.size() > 0) {
                    for (int i = 0; i < str.size(); i++) {
                        // Only NewsDetailText rows produced from non-img children add to the
                        // caption.
                        if (!(str.get(i) instanceof NewsDetailText)) continue;
                        NewsDetailText text = (NewsDetailText) str.get(i);
                        title += text.getOriginal_text();
                    }

                    // Wraps the caption in the node's own tag. An href that starts with "http" is
                    // kept as it is; any other href gets "https:" put in front, so a
                    // protocol-relative href becomes absolute. Without attributes the href is
                    // empty. For example, tag a with caption Photo gives an anchor whose text is
                    // Photo.
                    String url = "<" + node.getTag() +
                            " href=\"" +
                            (node.getAttributes() != null ? node.getAttributes().getHref().startsWith("http") ?
                                    (node.getAttributes().getHref() + "\"") : ("https:" + node.getAttributes().getHref() + "\"")
                                    : "\"")

                            + ">"
                            + title
                            + "</" + node.getTag() + ">";


                    Log.d("NODE", "urla  = " + url);

                    link.setTitle(url);

                }
                link.setImages(images);
                result.add(link);

            } else {
                // When the link has no image children, the whole link subtree becomes one anchor
                // string, which is trimmed and rendered as a single text row.
                String str = getDetailEx(node);
                Log.d("NODE", "link = " + str);
                result.add(new NewsDetailText(Html.fromHtml(str.trim(), null, null)));
            }
        }

        // A node with no type acts as a container: its children's rows are appended in order,
        // recursively.
        if (TextUtils.isEmpty(node.getType())) {
            if (node.getChildren() != null && node.getChildren().size() > 0) {
                if (node.getChildren() != null) {
                    for (int i = 0; i < node.getChildren().size(); i++) {
                        result.addAll(getDetail(node.getChildren().get(i)));
                    }
                }
            }
        }

        return result;
    }


    /**
     * Flattens a subtree into one HTML string. Structure and link nodes wrap the concatenated,
     * trimmed output of their children in their own tag. Text nodes return their text. Every other
     * type, img and untyped nodes included, returns an empty string and drops out of the markup.
     * For example, a structure with tag p holding the text "Hi " and a link with tag a and text
     * "more" gives p, then Hi, then an anchor around more.
     */
    private String getDetailEx(Node node) {

        if ("structure".equals(node.getType())) {
            String result = "";
            if (node.getChildren() != null) {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    result += getDetailEx(node.getChildren().get(i));
                }
            }
            return "<" + node.getTag() + ">" + (result != null ? result.trim() : "") + "</" + node.getTag() + ">";
        }
        if ("text".equals(node.getType())) {
            if (TextUtils.isEmpty(node.getText())) return "";
            return node.getText();
        }
        if ("link".equals(node.getType())) {
            String result = "";
            if (node.getChildren() != null) {
                for (int i = 0; i < node.getChildren().size(); i++) {
                    result += getDetailEx(node.getChildren().get(i));
                }
            }

            // This uses the same href rule as the image-link caption, except that a null href also
            // gives an empty attribute.
            return "<" + node.getTag() +
                    " href=\"" +
                    ((node.getAttributes() != null && node.getAttributes().getHref() != null) ? node.getAttributes().getHref().startsWith("http") ? node.getAttributes().getHref() : ("https:" + node.getAttributes().getHref()) : "")
                    + "\">"
                    + (result != null ? result.trim() : "")
                    + "</" + node.getTag() + ">";
        }

        return "";
    }


    /**
     * True only while a getNewsItem request is between its start and its callback.
     */
    public boolean getLoadState() {
        return load;
    }

    /**
     * Handles footer button taps. For LIKE and DISLIKE the item is cast to NewsDetailFooter so
     * that its id can be sent; a logged-out user is sent to needLogin with extra and the tag
     * "news" instead. SHARE passes the footer's title and link to UtilsMethods.shareTextUrl. Any
     * other action does nothing.
     */
    public void onClickItem(BaseObject item, int action, int position, Context context, Bundle extra) {

        // 4 - like, 5 - dislike, 6 - share
        switch (action) {
            case ButtonsConst.LIKE:
                if (preference.isLogin()) {
                    setLikes(((NewsDetailFooter) item).getId(), "like", position);
                } else {
                    needLogin(extra, "news");
                }
                break;
            case ButtonsConst.DISLIKE:
                if (preference.isLogin()) {
                    setLikes(((NewsDetailFooter) item).getId(), "dislike", position);
                } else {
                    needLogin(extra, "news");
                }
                break;
            case ButtonsConst.SHARE:
                NewsDetailFooter detail = (NewsDetailFooter) item;
                UtilsMethods.shareTextUrl(context, detail.getTitle(), detail.getLink());
                break;
        }

    }


    /**
     * Sends the given type for the item with this id and passes position back unchanged, so the
     * view can update the row that was tapped. An error object in the body is reported as it is.
     * An HTTP failure or a thrown error is reported as an ErrorItem built from the title_error and
     * error_load_news strings.
     */
    public void setLikes(String id, String type, int position) {
        LikeRequest request = new LikeRequest();
        request.setType(type);
        getCompositeDisposable().add(apiMain.setLike(id, request)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseResponse -> {
                    if (responseResponse.isSuccessful()) {
                        if ((responseResponse.body().getError() == null)) {
                            getViewState().onSetLikes(responseResponse.body(), position);
                        } else {
                            getViewState().onSetLikesError(responseResponse.body().getError());
                        }
                    } else {
                        getViewState().onSetLikesError(new ErrorItem(mContext.getString(R.string.title_error),
                                mContext.getString(R.string.error_load_news)));
                    }
                }, throwable -> {
                    getViewState().onSetLikesError(new ErrorItem(mContext.getString(R.string.title_error),
                            mContext.getString(R.string.error_load_news)));
                }));


    }
}
