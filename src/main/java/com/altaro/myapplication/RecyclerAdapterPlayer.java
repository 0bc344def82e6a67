/*
 * Shows channel logos in the player's strip and marks the channel that is playing. Each bind
 * compares its position with PlayerActivity.pozisyon: the matching card gets a highlight color and
 * its overlay hidden, and every other card gets a transparent background and a visible overlay. A
 * card click sets pozisyon, has PlayerActivity play that channel and rebinds all cards so the mark
 * moves.
 */
package com.altaro.myapplication;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerAdapterPlayer extends RecyclerView.Adapter<RecyclerAdapterPlayer.PlayerCardNesneTutucu> {

    List<Televizyon> gelenTelevizyonlar;
    Context context;
    private static final String TAG = "RecyclerAdapterPlayer";

    public class PlayerCardNesneTutucu extends RecyclerView.ViewHolder{

        CardView cardView;
        ImageView imageViewCard;
        CardView cardViewPerde;

        public PlayerCardNesneTutucu(@NonNull View itemView) {
            super(itemView);
            imageViewCard=itemView.findViewById(R.id.imageViewPlayerCard);
            cardView=itemView.findViewById(R.id.cardViewPlayer);
            cardViewPerde=itemView.findViewById(R.id.cardViewPerde);
        }
    }

    public RecyclerAdapterPlayer(List<Televizyon> gelenTelevizyonlar, Context context) {
        this.gelenTelevizyonlar = gelenTelevizyonlar;
        this.context = context;
    }

    @NonNull
    @Override
    public PlayerCardNesneTutucu onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.card_tasarimi_player,parent,false);
        return new PlayerCardNesneTutucu(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerCardNesneTutucu holder, int position ) {
        final Televizyon televizyon=gelenTelevizyonlar.get(position);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before secimiOynat, which loads the channel at pozisyon.
                PlayerActivity.pozisyon=position;
                // secimiOynat is static, so it acts on the static views of the open
                // PlayerActivity.
                PlayerActivity.secimiOynat();
                // A full rebind makes both the old and the new highlighted card change.
                notifyDataSetChanged();
            }
        });

        // Both branches set the color and the overlay because holders are reused; otherwise a
        // recycled card could keep an old highlight.
        if(PlayerActivity.pozisyon==position){
            holder.cardView.setCardBackgroundColor(Color.parseColor("#D81B60"));
            holder.cardViewPerde.setVisibility(View.GONE);
        }
        else{
            holder.cardView.setCardBackgroundColor(Color.parseColor("#00ffffff"));
            holder.cardViewPerde.setVisibility(View.VISIBLE);
        }
        // Picasso loads asynchronously into the reused holder's image.
        Picasso.get().load(televizyon.getTv_logo_url()).into(holder.imageViewCard);

    }


    @Override
    public int getItemCount() {
        return gelenTelevizyonlar.size();
    }



}
