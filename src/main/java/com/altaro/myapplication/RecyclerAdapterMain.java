/*
 * Binds each Televizyon in the given list to a card that shows its name, its description and its
 * logo. A card click starts PlayerActivity with the channel's stream link, adapter position and
 * logo URL as extras, which PlayerActivity reads under the same keys. The list is held by
 * reference, so items appended later show after the adapter is notified or replaced.
 */
package com.altaro.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerAdapterMain extends RecyclerView.Adapter<RecyclerAdapterMain.CardNesneTutucu>{

    Context context;
    List<Televizyon> gelenTelevizyonlar;
    Activity activity;


    public class CardNesneTutucu extends RecyclerView.ViewHolder{

        TextView textViewSehirAd,textViewTelevizyonAd;
        ImageView imageViewCard;
        CardView cardView;

        public CardNesneTutucu(@NonNull View itemView) {
            super(itemView);
            textViewSehirAd=itemView.findViewById(R.id.textViewCardSehirAd);
            textViewTelevizyonAd=itemView.findViewById(R.id.textViewTelevizyonAd);
            imageViewCard=itemView.findViewById(R.id.imageViewCard);
            cardView=itemView.findViewById(R.id.cardView);
        }
    }

    public RecyclerAdapterMain(Context context, List<Televizyon> gelenTelevizyonlar){
        this.context=context;
        this.gelenTelevizyonlar=gelenTelevizyonlar;
    }

    @NonNull
    @Override
    public CardNesneTutucu onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.card_tasarimi_main,parent,false);
        return new CardNesneTutucu(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CardNesneTutucu holder, int position) {

        // final so the click listener below can capture it; position is captured the same way.
        final Televizyon televizyon=gelenTelevizyonlar.get(position);

        holder.textViewTelevizyonAd.setText(televizyon.getTv_ad());
        holder.textViewSehirAd.setText(televizyon.getTv_sehir());

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //onclik olduğunda bir activite açması için yazmamız gereken kod
                Intent intent=new Intent(context,PlayerActivity.class);
                intent.putExtra("videoLinki",televizyon.getTv_link());
                // PlayerActivity uses it as the index into its own refetched list to highlight and
                // step from this channel.
                intent.putExtra("pozisyon",position);
                intent.putExtra("kanalLogoUrl",televizyon.getTv_logo_url());
                // Required because context is the application context rather than an activity, and
                // starting an activity from it needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });

        // Picasso loads asynchronously into the reused holder's image.
        Picasso.get()
               .load(televizyon.getTv_logo_url())
               .into(holder.imageViewCard);
    }

    @Override
    public int getItemCount() {
        return gelenTelevizyonlar.size();
    }
}
