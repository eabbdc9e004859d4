/*
 * Binds one recommended user per card for a card-stack adapter. For each card it loads the photo,
 * fills the name, location, height and income line, member and hot flags, and the match score. It
 * then routes the like, chat, nope and score taps to one listener. Callbacks carry no position, so
 * the caller must track which card is on top.
 */
package com.sylatix.love.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.renrivik.jo3.core.weigt.BaseCardAdapter;
import com.hyphenate.easeui.utils.GlideRoundTransform;
import com.sylatix.love.R;
import com.sylatix.love.bean.result.UserInfo;
import com.sylatix.love.util.VlueToPram;

import java.util.List;

public class RecommendAdapter extends BaseCardAdapter {

    /**
     * Read on every bind, so the caller owns this list and its contents decide getCount.
     */
    private List<UserInfo> datas;
    private Context context;

    private IRecommendClickListener listener;

    public RecommendAdapter(List<UserInfo> datas, Context context, IRecommendClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public void onBindData(int position, View cardview) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        // Binding stops early for an empty list, so no card views are filled then.
        final UserInfo data = datas.get(position);

        ImageView photo = cardview.findViewById(R.id.ivPhoto);

        // Photo corners are rounded by 8. The loading image serves as both placeholder and error
        // image.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(context, 8f, GlideRoundTransform.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.mipmap.loading);
        Glide.with(context).load(data.face)
                .apply(options.error(R.mipmap.loading)).into(photo);

        TextView nick = cardview.findViewById(R.id.tvName);
        String name = data.username;
        // An empty name leaves whatever text the card view already held.
        if (!TextUtils.isEmpty(name)) {
            nick.setText(name);
        }

        View memberFlag = cardview.findViewById(R.id.flagMember);
        // The member flag shows only when is_member is 2. The hot marker below shows only when hot
        // is 1.
        memberFlag.setVisibility(data.is_member == 2 ? View.VISIBLE : View.GONE);

        TextView location = cardview.findViewById(R.id.tvLocation);
        // Newlines are stripped from both parts, and the parts are joined by a dash. For example,
        // country "Spain\n" and address "Madrid" give "Spain-Madrid". Without a country, the raw
        // address is shown.
        if (data != null && data.country != null) {
            location.setText(data.country.replace("\n", "") + "-" + data.getAddress().replace("\n", ""));
        } else {
            location.setText(data.getAddress());
        }

        TextView height = cardview.findViewById(R.id.tvInfo);
        // For example, height 170 gives "170cm | " followed by the income label that VlueToPram
        // looks up for the income code.
        String heightString = data.height + "cm | " + VlueToPram.getIncomeName(context, data.income);
        height.setText(heightString);

        ImageView giifFlag = cardview.findViewById(R.id.ivGiif);
        giifFlag.setVisibility(data.hot == 1 ? View.VISIBLE : View.GONE);

        TextView score = cardview.findViewById(R.id.tvMatch);
        // A score of 0 shows a question mark instead of a number, as in "?\nMatch". Other scores
        // show, for example, "85\nMatch".
        if (data.score == 0) {
            score.setText("?\nMatch");
        } else {
            score.setText(data.score + "\nMatch");
        }

        score.setOnClickListener(v -> listener.onScoreClick());

        // Listeners are set on each bind, replacing any set on this card view before.
        cardview.findViewById(R.id.ivLikes).setOnClickListener(v -> listener.onLike());
        cardview.findViewById(R.id.iv_chat).setOnClickListener(v -> listener.onChat());
        cardview.findViewById(R.id.iv_nope).setOnClickListener(v -> listener.onNope());
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.layout_recommend_card_item;
    }

    @Override
    public int getVisibleCardCount() {
        return 1;
    }

    public interface IRecommendClickListener {
        public void onLike();

        public void onChat();

        public void onNope();

        public void onScoreClick();
    }
}
