/*
 * Declares the calls the app makes to a remote service, one method per request, each pairing a
 * relative path string with its parameters and a response type. Responses come back in b_2,
 * wrapping a model directly, a Wrappers.Single for one object, a Wrappers.Paginated for lists, or
 * d0 where no model is returned. A name in braces in a path is filled from the parameter carrying
 * the same name, and other values go out under the field or query names given on each parameter.
 * Several paths are shared by more than one method, and only the method annotation tells those
 * operations apart.
 */
package app.api;

import com.smile.android.data.models.Advertisement;
import com.smile.android.data.models.Article;
import com.smile.android.data.models.ArticleSection;
import com.smile.android.data.models.Balance;
import com.smile.android.data.models.Challenge;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.ClipSection;
import com.smile.android.data.models.Comment;
import com.smile.android.data.models.Credit;
import com.smile.android.data.models.Exists;
import com.smile.android.data.models.Gift;
import com.smile.android.data.models.Hashtag;
import com.smile.android.data.models.Item;
import com.smile.android.data.models.LiveStream;
import com.smile.android.data.models.LiveStreamAgora;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.Notification;
import com.smile.android.data.models.Promotion;
import com.smile.android.data.models.Redemption;
import com.smile.android.data.models.Redirect;
import com.smile.android.data.models.Song;
import com.smile.android.data.models.SongSection;
import com.smile.android.data.models.Sticker;
import com.smile.android.data.models.StickerSection;
import com.smile.android.data.models.Token;
import com.smile.android.data.models.UnreadNotifications;
import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import java.util.List;
import java.util.Map;

import jp.b0;
import jp.d0;
import jp.w_2;

import oq.b_2;

import qq.c_2;
import qq.d_2;
import qq.e_2;
import qq.f_2;
import qq.k_2;
import qq.l_2;
import qq.n_2;
import qq.o_2;
import qq.p;
import qq.q_2;
import qq.r;
import qq.s_2;
import qq.t_2;

/**
 * qq.b_2 is always written out in full because the simple name b_2 already means the imported
 * oq.b_2 response type. The model Thread is also always qualified, since a bare Thread would
 * resolve to java.lang.Thread.
 */
public interface ApiService {

    @f_2("suggestions")
    b_2<Wrappers.Paginated<User>> getSuggestedUsers(@t_2("page") int page);

    @f_2("challenges")
    b_2<Wrappers.Paginated<Challenge>> getChallenges();

    /**
     * The Firebase, Google and Facebook logins send the same two fields, token and referrer, and
     * all return a Token; only the path differs between them.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/firebase")
    b_2<Token> loginWithFirebase(@c_2("token") String jwt, @c_2("referrer") String referrer);

    @f_2("stickers/sections")
    b_2<Wrappers.Paginated<StickerSection>> getStickerSections(@t_2("q") String query, @t_2("page") int page);

    /**
     * There are two recharge routes: this one sends a sku with its token and returns the new
     * Balance, while rechargeWallet sends only a credit pack id and returns a Redirect instead.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("wallet/recharge/iab")
    b_2<Wrappers.Single<Balance>> rechargeWalletWithIap(@c_2("sku") String sku, @c_2("token") String token);

    @f_2("threads/{id}")
    b_2<Wrappers.Single<com.smile.android.data.models.Thread>> getThread(@s_2("id") int id);

    @f_2("clips/{id}")
    @k_2({"Accept: application/json"})
    b_2<Wrappers.Single<Clip>> getClip(@s_2("id") int id);

    /**
     * Deleting the profile returns d0 rather than a model, as do the other delete, block, like and
     * save calls.
     */
    @qq.b_2("profile")
    b_2<d0> deleteProfile();

    /**
     * The path users/{id}/followers is shared by unfollowUser, getFollowers and followUser, which
     * differ only in their annotation.
     */
    @qq.b_2("users/{id}/followers")
    b_2<d0> unfollowUser(@s_2("id") int pk);

    @f_2("articles/sections")
    b_2<Wrappers.Paginated<ArticleSection>> getArticleSections(@t_2("q") String query, @t_2("page") int page);

    /**
     * The photo part is the only one without a name. Every other profile value is a named b0.
     * extras adds further name-to-b0 entries beyond the fixed names, so extra profile fields need
     * no change to this signature.
     */
    @l_2
    @k_2({"Accept: application/json"})
    @o_2("profile")
    b_2<d0> updateProfile(@q_2 w_2.c_2 photo, @q_2("username") b0 username, @q_2("bio") b0 bio, @q_2("name") b0 name, @q_2("email") b0 email, @q_2("phone") b0 phone, @q_2("location") b0 location, @q_2("latitude") b0 latitude, @q_2("longitude") b0 longitude, @r Map<String, b0> extras);

    /**
     * Notification ids are String here and in getNotification, while every other id in this
     * interface is an int.
     */
    @qq.b_2("notifications/{id}")
    b_2<d0> deleteNotification(@s_2("id") String id);

    @f_2("notifications/unread")
    b_2<UnreadNotifications> getUnreadNotifications();

    @f_2("clips/sections")
    b_2<Wrappers.Paginated<ClipSection>> getClipSections(@t_2("q") String query, @t_2("page") int page);

    @f_2("users/{id}")
    b_2<Wrappers.Single<User>> getUser(@s_2("id") int pk);

    /**
     * Both ids go into the path: a message is addressed through its thread, so the caller needs
     * threadId as well as the message's own id.
     */
    @qq.b_2("threads/{thread}/messages/{message}")
    b_2<d0> deleteMessage(@s_2("thread") int threadId, @s_2("message") int pk);

    /**
     * The phone OTP request sends cc and phone and returns Exists. loginWithPhone repeats those
     * same two fields and adds otp, name and referrer.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/phone/otp")
    b_2<Exists> requestPhoneOtp(@c_2("cc") String cc, @c_2("phone") String phone);

    /**
     * getItemsByType and getItems share the items path; this one only adds the type query key.
     */
    @f_2("items")
    b_2<Wrappers.Paginated<Item>> getItemsByType(@t_2("page") int page, @t_2("type") String type);

    @f_2("users/{id}/followers")
    b_2<Wrappers.Paginated<User>> getFollowers(@s_2("id") int user, @t_2("following") boolean following, @t_2("page") int page);

    /**
     * video, image and thumbnail are unnamed parts, and the rest are named b0 values. Here
     * private, comments and duet travel as b0, while updateClip sends the same names as ints.
     */
    @l_2
    @k_2({"Accept: application/json"})
    @o_2("clips")
    b_2<Wrappers.Single<Clip>> createClip(@q_2 w_2.c_2 video, @q_2 w_2.c_2 image, @q_2 w_2.c_2 thumbnail, @q_2("song") b0 song, @q_2("description") b0 description, @q_2("language") b0 language, @q_2("private") b0 private_, @q_2("comments") b0 comments, @q_2("duet") b0 duet, @q_2("duration") b0 duration, @q_2("cta_label") b0 ctaLabel, @q_2("cta_link") b0 ctaLink, @q_2("location") b0 location, @q_2("latitude") b0 latitude, @q_2("longitude") b0 longitude);

    /**
     * latitude and longitude are boxed Double, so they alone among the numbers here can be null;
     * the flags are plain ints.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @p("clips/{id}")
    b_2<Wrappers.Single<Clip>> updateClip(@s_2("id") int pk, @c_2("description") String description, @c_2("language") String language, @c_2("private") int isPrivate, @c_2("comments") int comments, @c_2("duet") int duet, @c_2("cta_label") String ctaLabel, @c_2("cta_link") String ctaLink, @c_2("location") String location, @c_2("latitude") Double latitude, @c_2("longitude") Double longitude);

    @f_2("hashtags")
    b_2<Wrappers.Paginated<Hashtag>> searchHashtags(@t_2("q") String query, @t_2("page") int page);

    @qq.b_2("profile/photo")
    b_2<d0> deleteProfilePhoto();

    /**
     * updateLiveStream and replaceClip use n_2 with only the path id and send no other parameter.
     */
    @n_2("live-streams/{id}")
    b_2<Wrappers.Single<LiveStream>> updateLiveStream(@s_2("id") int pk);

    @f_2("notifications")
    b_2<Wrappers.Paginated<Notification>> getNotifications(@t_2("page") int page);

    @f_2("clips/{id}/comments")
    b_2<Wrappers.Paginated<Comment>> getClipComments(@s_2("id") int pk, @t_2("page") int page);

    @qq.b_2("clips/{id}")
    b_2<d0> deleteClip(@s_2("id") int pk);

    @f_2("profile")
    @k_2({"Accept: application/json"})
    b_2<Wrappers.Single<User>> getProfile();

    /**
     * Besides the fixed to field, every entry of the gift map is sent as its own field, so the
     * keys are chosen by the caller.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("wallet/gifts")
    b_2<Wrappers.Single<Balance>> sendGift(@c_2("to") int user, @d_2 Map<String, String> gift);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("devices")
    b_2<d0> registerDevice(@c_2("platform") String platform, @c_2("push_service") String pushService, @c_2("push_token") String pushToken);

    /**
     * A single string given to k_2 is the same in Java as a one-element array, so this header
     * matches the {"..."} form used elsewhere.
     */
    @e_2
    @k_2("Accept: application/json")
    @p("devices/{id}")
    b_2<d0> updateDevice(@s_2("id") int deviceId, @c_2("push_token") String pushToken);

    @f_2("wallet/balance")
    b_2<Wrappers.Single<Balance>> getWalletBalance();

    @o_2("users/{id}/blocked")
    b_2<d0> blockUser(@s_2("id") int user);

    /**
     * sections is sent under sections[], one value per element. searchArticles is the only section
     * search that also takes a count.
     */
    @f_2("articles")
    b_2<Wrappers.Paginated<Article>> searchArticles(@t_2("q") String query, @t_2("sections[]") Iterable<Integer> sections, @t_2("page") int page, @t_2("count") int count);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("wallet/recharge")
    b_2<Wrappers.Single<Redirect>> rechargeWallet(@c_2("credit") int creditPack);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("clips/{id}/comments")
    b_2<Wrappers.Single<Comment>> addClipComment(@s_2("id") int pk, @c_2("text") String text);

    @f_2("items")
    b_2<Wrappers.Paginated<Item>> getItems(@t_2("page") int page);

    @l_2
    @k_2({"Accept: application/json"})
    @o_2("verifications")
    b_2<d0> submitVerification(@q_2 okhttp3.MultipartBody.Part document, @q_2("business") okhttp3.RequestBody business);

    @f_2("wallet/gifts")
    b_2<Wrappers.Paginated<Gift>> getGifts(@t_2("page") int page);

    @f_2("songs/sections")
    b_2<Wrappers.Paginated<SongSection>> getSongSections(@t_2("q") String query, @t_2("page") int page);

    @f_2("credits")
    b_2<Wrappers.Paginated<Credit>> getCredits(@t_2("page") int page);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("threads")
    b_2<Wrappers.Single<com.smile.android.data.models.Thread>> createThread(@c_2("user") int user);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/google")
    b_2<Token> loginWithGoogle(@c_2("token") String jwt, @c_2("referrer") String referrer);

    /**
     * loginWithPhone and loginWithEmail carry the same otp, name and referrer fields; only the
     * identifier fields differ.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/phone")
    b_2<Token> loginWithPhone(@c_2("cc") String cc, @c_2("phone") String phone, @c_2("otp") String otpToken, @c_2("name") String name, @c_2("referrer") String referrer);

    @f_2("wallet/redemptions")
    b_2<Wrappers.Paginated<Redemption>> getRedemptions(@t_2("page") int page);

    @qq.b_2("clips/{id}/saves")
    b_2<d0> unsaveClip(@s_2("id") int pk);

    /**
     * Fetching a single notification returns d0, not a Notification model.
     */
    @f_2("notifications/{id}")
    b_2<d0> getNotification(@s_2("id") String id);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/email/otp")
    b_2<Exists> requestEmailOtp(@c_2("email") String email);

    @f_2("songs/{id}")
    b_2<Wrappers.Single<Song>> getSong(@s_2("id") int pk);

    @f_2("songs")
    b_2<Wrappers.Paginated<Song>> searchSongs(@t_2("q") String query, @t_2("sections[]") Iterable<Integer> sections, @t_2("page") int page);

    @qq.b_2("live-streams/{id}")
    b_2<d0> endLiveStream(@s_2("id") int pk);

    /**
     * The likes and saves paths each pair an o_2 method with a qq.b_2 method on the same path to
     * add or remove the mark.
     */
    @o_2("clips/{id}/likes")
    b_2<d0> likeClip(@s_2("id") int pk);

    @o_2("clips/{id}/saves")
    @k_2({"Accept: application/json"})
    b_2<d0> saveClip(@s_2("id") int pk);

    /**
     * Every filter is a boxed type, so each can be passed as null. The call mixes page and count
     * with first, before and after, together with seed and a Long seen value. languages and
     * sections use [] keys, while hashtags does not.
     */
    @f_2("clips")
    b_2<Wrappers.Paginated<Clip>> searchClips(@t_2("mine") Boolean mine, @t_2("q") String query, @t_2("liked") Boolean liked, @t_2("saved") Boolean saved, @t_2("following") Boolean following, @t_2("user") Integer user, @t_2("song") Integer song, @t_2("languages[]") Iterable<String> languages, @t_2("sections[]") Iterable<Integer> sections, @t_2("hashtags") Iterable<String> hashtags, @t_2("seed") Integer seed, @t_2("seen") Long seen, @t_2("first") Integer first, @t_2("before") Integer before, @t_2("after") Integer after, @t_2("page") Integer page, @t_2("count") Integer count);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/email")
    b_2<Token> loginWithEmail(@c_2("email") String email, @c_2("otp") String otpToken, @c_2("name") String name, @c_2("referrer") String referrer);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("live-streams")
    b_2<Wrappers.Single<LiveStream>> createLiveStream(@c_2("private") int private_);

    @n_2("clips/{id}")
    b_2<d0> replaceClip(@s_2("id") int pk);

    @f_2("users")
    b_2<Wrappers.Paginated<User>> searchUsers(@t_2("q") String query, @t_2("page") int page);

    /**
     * The selected ids go out as items[], one value per element, and the result is a Paginated
     * list of Gift.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("wallet/redeem")
    b_2<Wrappers.Paginated<Gift>> redeemGifts(@c_2("items[]") List<Integer> items);

    @qq.b_2("clips/{id}/likes")
    b_2<d0> unlikeClip(@s_2("id") int pk);

    /**
     * subject_id is a long rather than an int, so one call can report any kind of subject named by
     * subject_type.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("reports")
    b_2<d0> reportContent(@c_2("subject_type") String object, @c_2("subject_id") long pk, @c_2("reason") String reason, @c_2("message") String message);

    @f_2("live-streams")
    @k_2({"Accept: application/json"})
    b_2<Wrappers.Paginated<LiveStream>> getLiveStreams(@t_2("page") int page);

    @f_2("users/{username}/find")
    b_2<Wrappers.Single<User>> findUserByUsername(@s_2("username") String username);

    /**
     * The caller supplies its own numeric uid and gets back a LiveStreamAgora instead of a wrapped
     * LiveStream.
     */
    @e_2
    @k_2({"Accept: application/json"})
    @o_2("live-streams/{id}/join")
    b_2<LiveStreamAgora> joinLiveStream(@s_2("id") int pk, @c_2("uid") int agoraUid);

    /**
     * id1 is the clip and id2 is the comment; keeping the two placeholder names distinct lets both
     * ids go into one path.
     */
    @qq.b_2("clips/{id1}/comments/{id2}")
    b_2<d0> deleteClipComment(@s_2("id1") int clipId, @s_2("id2") int pk);

    @f_2("threads")
    b_2<Wrappers.Paginated<com.smile.android.data.models.Thread>> getThreads(@t_2("page") int page);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("threads/{thread}/messages")
    b_2<Wrappers.Single<Message>> sendMessage(@s_2("thread") int threadId, @c_2("body") String text);

    @f_2("stickers")
    b_2<Wrappers.Paginated<Sticker>> searchStickers(@t_2("q") String query, @t_2("sections[]") Iterable<Integer> sections, @t_2("page") int page);

    @f_2("threads/{thread}/messages")
    b_2<Wrappers.Paginated<Message>> getMessages(@s_2("thread") int threadId, @t_2("page") int page);

    /**
     * Promotions are requested by an after timestamp of type long instead of by page.
     */
    @f_2("promotions")
    b_2<Wrappers.Paginated<Promotion>> getPromotions(@t_2("after") long timestamp);

    @f_2("advertisements")
    b_2<Wrappers.Paginated<Advertisement>> getAdvertisements(@t_2("page") int page);

    @qq.b_2("users/{id}/blocked")
    b_2<d0> unblockUser(@s_2("id") int user);

    /**
     * followUser uses the same path as getFollowers and unfollowUser; only o_2 marks it as the
     * follow call.
     */
    @o_2("users/{id}/followers")
    b_2<d0> followUser(@s_2("id") int user);

    @e_2
    @k_2({"Accept: application/json"})
    @o_2("login/facebook")
    b_2<Token> loginWithFacebook(@c_2("token") String jwt, @c_2("referrer") String referrer);
}
