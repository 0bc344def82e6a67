/*
 * Plays one channel's stream in a VideoView and lets the user move between channels. onCreate
 * starts the stream from the intent extras (link, logo, position) and shows the channel logo over
 * the video until the player is prepared. It also fetches the channel list again to fill a one-row
 * horizontal strip. The previous and next buttons and taps on strip cards all change the static
 * pozisyon and load another stream; the views and list are static so that RecyclerAdapterPlayer
 * can call secimiOynat. A tap toggles a menu overlay, and a timer or a settled scroll hides it,
 * with tiklamaID marking which opening a pending hide belongs to.
 */
package com.altaro.myapplication;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerActivity extends AppCompatActivity {

    Button buttonKapat,buttonOnceki,buttonSonraki;
    /**
     * Static so that the static secimiOynat can reach them; each onCreate points them at the
     * newest activity's views.
     */
    static VideoView videoView;
    static ImageView imageViewPlaceHolder;

    /**
     * Static and shared with RecyclerAdapterPlayer's clicks; the fetch clears and refills it.
     */
    static List<Televizyon> televizyonlar=new ArrayList<>();
    /**
     * Index in televizyonlar of the playing channel; the strip highlights the card whose position
     * equals it.
     */
    static int pozisyon;
    RecyclerView recyclerView;
    RecyclerAdapterPlayer recyclerAdapter;
    View viewMenuLayout;
    /**
     * Whether the menu overlay is shown; the tap handler, the scroll timer and runnable all read
     * or change it.
     */
    boolean menuAcik;
    static View girisEkrani;

    /**
     * Last scroll state of the strip, read again when the 1.5 s timer ends.
     */
    int scrollDurumu=0;
    /**
     * dokunmaDurdu becomes true only on ACTION_UP, and the step buttons set it false.
     * hareketEdildi is set by a scroll and cleared by each touch, so a pending 5 s hide is skipped
     * if the strip scrolled in the meantime.
     */
    boolean kaydirmaDurdu=true,dokunmaDurdu=true,hareketEdildi=false;
    int sayi;
    /**
     * Token of the current menu opening; each tap draws a new random value, so a timer holding an
     * older value does nothing.
     */
    String tiklamaID="";

    static String kanalLogoUrl="";
    static String videoUrl="";

    static Uri uri;
    private static final String TAG = "PlayerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        videoView=findViewById(R.id.videoView);
        imageViewPlaceHolder=findViewById(R.id.imageViewPlaceHolder);

        viewMenuLayout=findViewById(R.id.frameMenu);
        buttonKapat=findViewById(R.id.buttonKapat);
        buttonOnceki=findViewById(R.id.buttonOnceki);
        buttonSonraki=findViewById(R.id.buttonSonraki);
        recyclerView=findViewById(R.id.recyclerViewPlayer);
        girisEkrani=findViewById(R.id.framePlaceHolder);

        // The list arrives later; until then the step buttons return early.
        new VerileriCek().execute("https://media.example/api/tvs/smarttvs/");

        // Falls back to 0 when the extra is absent.
        pozisyon=getIntent().getIntExtra("pozisyon",0);
        kanalLogoUrl=getIntent().getStringExtra("kanalLogoUrl");

        Picasso.get().load(kanalLogoUrl).into(imageViewPlaceHolder);

        videoUrl=getIntent().getStringExtra("videoLinki");
        uri= Uri.parse(videoUrl);
        videoView.setVideoURI(uri);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,RecyclerView.HORIZONTAL));
        recyclerView.getLayoutManager().scrollToPosition(pozisyon);

        // VideoView starts playback once the stream is prepared when start is requested before
        // that.
        videoView.start();

        viewMenuLayout.setVisibility(View.GONE);
        menuAcik=false;

        // onPrepared hides the logo placeholder; onError hides it and shows a notice instead.
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnPreparedListener(onPreparedListener);
        videoView.setOnErrorListener(onErrorListener);

        buttonKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.stopPlayback();
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity in the task and finishes the
                // activities above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        buttonOnceki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to step through until this launch's fetch has set the strip's adapter.
                if(recyclerAdapter==null||televizyonlar.isEmpty()) return;
                girisEkrani.setVisibility(View.VISIBLE);
                Televizyon televizyon;

                // Wraps around at the start. From index 0, pozisyon becomes size, so the last
                // channel is loaded; with 10 channels, 0 leads to index 9 after the decrement
                // below.
                if(pozisyon>0){
                    televizyon=televizyonlar.get(pozisyon-1);
                }
                else{
                    pozisyon=televizyonlar.size();
                    televizyon=televizyonlar.get(pozisyon-1);
                }
                videoView.stopPlayback();
                kanalLogoUrl=televizyon.getTv_logo_url();
                Picasso.get().load(kanalLogoUrl).into(imageViewPlaceHolder);
                videoUrl=televizyon.getTv_link();
                uri=Uri.parse(videoUrl);
                videoView.setVideoURI(uri);
                videoView.start();
                // The same listener objects as in onCreate, set again after the new URI.
                videoView.setOnCompletionListener(onCompletionListener);
                videoView.setOnPreparedListener(onPreparedListener);
                videoView.setOnErrorListener(onErrorListener);

                // Now points at the channel just loaded, e.g. 4 becomes 3.
                pozisyon--;
                recyclerView.getLayoutManager().scrollToPosition(pozisyon);
                // Rebinds every card so the highlight moves to the new pozisyon.
                recyclerAdapter.notifyDataSetChanged();

                // The button consumes the touch, so the activity sees no ACTION_UP. This blocks
                // the scroll-idle hide until the next touch that reaches the activity ends.
                dokunmaDurdu=false;

            }
        });

        buttonSonraki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to step through until this launch's fetch has set the strip's adapter.
                if(recyclerAdapter==null||televizyonlar.isEmpty()) return;
                girisEkrani.setVisibility(View.VISIBLE);
                Televizyon televizyon;

                // Wraps around at the end. On the last index, pozisyon becomes -1, so index 0 is
                // loaded and the increment below makes it 0.
                if(pozisyon<televizyonlar.size()-1){
                    televizyon=televizyonlar.get(pozisyon+1);
                }
                else{
                    pozisyon=-1;
                    televizyon=televizyonlar.get(pozisyon+1);
                }

                videoView.stopPlayback();
                kanalLogoUrl=televizyon.getTv_logo_url();
                Picasso.get().load(kanalLogoUrl).into(imageViewPlaceHolder);
                videoUrl=televizyon.getTv_link();
                uri=Uri.parse(videoUrl);
                videoView.setVideoURI(uri);
                videoView.start();
                videoView.setOnCompletionListener(onCompletionListener);
                videoView.setOnPreparedListener(onPreparedListener);
                videoView.setOnErrorListener(onErrorListener);

                pozisyon++;
                recyclerView.getLayoutManager().scrollToPosition(pozisyon);
                recyclerAdapter.notifyDataSetChanged();

                dokunmaDurdu=false;
            }
        });

        // When scrolling settles, the state is SCROLL_STATE_IDLE. After 1.5 s, if the list is still
        // idle, the menu is open and no touch is in progress, the menu is hidden 3.5 s later, about
        // 5 s in all.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hareketEdildi=true;
                scrollDurumu=newState;
                if ( scrollDurumu == RecyclerView.SCROLL_STATE_IDLE){
                    // The hide is for the menu open now, not for one a later tap opens.
                    String kontrolID=tiklamaID;
                    // Only onFinish matters: it runs once after 1.5 s, and onTick does nothing.
                    new CountDownTimer(1500,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            // All four are read at finish time, so a scroll, a closed menu, a
                            // finger still down or a newer tap within the 1.5 s cancels the hide.
                            if (( scrollDurumu == RecyclerView.SCROLL_STATE_IDLE )
                                    && menuAcik
                                    && dokunmaDurdu
                                    && kontrolID.equals(tiklamaID) ){
                                // Posts the shared runnable; the next ACTION_DOWN removes it.
                                handler.postDelayed(runnable,3500);
                            }
                        }
                    }.start();

                    kaydirmaDurdu = true;
                }else{
                    kaydirmaDurdu=false;
                }
            }
        });

        // Token before any tap, so scroll timers started before the first tap compare against it.
        tiklamaID= UUID.randomUUID().toString();

    }

    @Override
    protected void onResume() {
        super.onResume();
        tamEkran();
        // Opens the stream again after onPause stopped it.
        videoView.resume();
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Playback is stopped whenever the activity leaves the foreground; onResume starts it again.
        videoView.stopPlayback();

    }

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    };

    MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // framePlaceHolder is the same view as girisEkrani; it stays hidden until a channel
            // change shows it again.
            findViewById(R.id.framePlaceHolder).setVisibility(View.GONE);
        }
    };

    MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            girisEkrani.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Yayına bağlanılamadı. Lütfen daha sonra tekrar deneyiniz.",Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and the completion listener is not called.
            return true;
        }
    };

    /**
     * Created on the main thread, so runnable runs there and may touch views.
     */
    public Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks in onTouchEvent can cancel the post from the scroll
     * timer.
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(menuAcik){
                viewMenuLayout.setVisibility(View.GONE);
                menuAcik=false;
            }
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared on every touch event; only a scroll after this sets it again.
        hareketEdildi=false;

        // Only ACTION_UP counts as the touch ending; DOWN, MOVE and CANCEL all mark it ongoing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dokunmaDurdu = true;
        } else {
            dokunmaDurdu = false;
        }

        // Each press toggles the menu, and a new token voids the timers of the previous opening
        // either way.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // A pending scroll-idle hide belongs to the menu this tap replaces.
            handler.removeCallbacks(runnable);

            if(menuAcik){
                tiklamaID= UUID.randomUUID().toString();
                viewMenuLayout.setVisibility(View.GONE);
                menuAcik=false;
            }
            else{
                tiklamaID= UUID.randomUUID().toString();
                String kontrolID=tiklamaID;
                viewMenuLayout.setVisibility(View.VISIBLE);
                menuAcik=true;
                if(!hareketEdildi){
                    // Hides the menu 5 s after it opens, unless the strip has scrolled or a later
                    // tap changed the token.
                    new CountDownTimer(5000,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            if(menuAcik){
                                if(!hareketEdildi&&kontrolID.equals(tiklamaID)){
                                    viewMenuLayout.setVisibility(View.GONE);
                                    menuAcik=false;
                                }
                            }

                        }
                    }.start();
                }
            }

        }
        return super.onTouchEvent(event);
    }

    public void tamEkran(){
        //tam ekran
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LOW_PROFILE
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    //RecyclerAdapterPlayer.java (onclick için) burdan alıyor
    static void secimiOynat(){
        // Loads televizyonlar[pozisyon], so the caller must set pozisyon first and the list must
        // be filled. The listeners set earlier on videoView stay in place.
        girisEkrani.setVisibility(View.VISIBLE);
        Televizyon televizyon=televizyonlar.get(pozisyon);
        videoView.stopPlayback();
        kanalLogoUrl=televizyon.getTv_logo_url();
        Picasso.get().load(kanalLogoUrl).into(imageViewPlaceHolder);
        videoUrl=televizyon.getTv_link();
        uri=Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
        videoView.start();
    }

    /**
     * Same download as in MainActivity; here the result refills the static list and the strip.
     */
    private class VerileriCek extends AsyncTask<String,Void,String> {

        @Override
        protected String doInBackground(String... params) {
            String veri = "";
            try{
                URL url=new URL(params[0]);

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();

                InputStream inputStream = httpURLConnection.getInputStream();

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

                int data = inputStreamReader.read();

                while (data > 0){
                    char karakter = (char) data;

                    veri = veri + karakter;

                    data = inputStreamReader.read();
                }
                inputStreamReader.close();
                httpURLConnection.disconnect();
            }catch(Exception e){
                e.printStackTrace();
            }
            return veri;
        }

        @Override
        protected void onPostExecute(String jsonVerisi) {
            super.onPostExecute(jsonVerisi);

            try{
                // On any failure, including the empty body from a failed download, the strip gets
                // no adapter and the step buttons stay inert.
                JSONObject btkJsonVerisi=new JSONObject(jsonVerisi);
                JSONArray channels=btkJsonVerisi.getJSONArray("channels");

                // the list is static, so drop channels left from an earlier launch
                televizyonlar.clear();

                for(int i=0;i<channels.length();i++){
                    JSONObject televizyon = channels.getJSONObject(i);
                    String tv_id=televizyon.getString("id");
                    String tv_ad=televizyon.getString("tvName");
                    String tv_sehir_ad=televizyon.getString("tvDescription");
                    String tv_slug=televizyon.getString("tvAppName");
                    String tv_logo_url=televizyon.getString("tvLogoUrl");
                    String tv_region=televizyon.getString("tvRegion");
                    String tv_link=televizyon.getString("tvHls");
                    int tv_sira=televizyon.getInt("tvRank");
                    int tv_durum=televizyon.getInt("isActive");
                    // Passing i+1 gives a 1-based order; the last argument is always false.
                    Televizyon sonuc=new Televizyon(i+1,tv_id,tv_ad,tv_sehir_ad,tv_slug,tv_logo_url,tv_region,tv_link,tv_sira,tv_durum,false);
                    televizyonlar.add(sonuc);
                }

                // Once set, the adapter lets the step buttons pass their guard.
                recyclerAdapter =new RecyclerAdapterPlayer(televizyonlar,getApplicationContext());
                recyclerView.setAdapter(recyclerAdapter);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
