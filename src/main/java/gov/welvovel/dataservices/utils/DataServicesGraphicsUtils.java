/*
 * Draws 32- and 16-pixel status icons as filled circles, triangles and octagons. Their shape and
 * colour follow the state of a channel connection, a channel peer, a State value or a data
 * monitor. Connection and peer icons are cached in one static map keyed by a string built from
 * their state, so repeat calls return the same Bitmap. State and monitor icons are drawn fresh on
 * each call. Every public method ends in the private shape helpers, which can also print a black
 * letter.
 */
package gov.welvovel.dataservices.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import gov.welvovel.api.dataservices.ChannelPeer;
import gov.welvovel.api.dataservices.IDataServicesChannelConnection;
import gov.welvovel.api.mapobject.IDataMonitor;
import gov.welvovel.commons.constants.State;
import gov.welvovel.commons.graphics.GraphicsUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataServicesGraphicsUtils {
    
    private static final Logger logger = Logger.getLogger(DataServicesGraphicsUtils.class);
    
    private static final int SMALL_ICON_SIZE = 16;
    private static final int ICON_SIZE = 32;
    
    /**
     * The custom overlay box is 0.8 × 32 = 25.6 pixels wide, and the shift of 0.5 × (32 − 25.6) =
     * 3.2 centres it, spanning 3.2 to 28.8 in both directions.
     */
    private static final float CUSTOM_OVERLAY_SCALE = 0.80f;
    private static final float CUSTOM_ICON_SIZE = CUSTOM_OVERLAY_SCALE * ICON_SIZE;
    private static final float CUSTOM_ICON_SHIFT = 0.5f * (ICON_SIZE - CUSTOM_ICON_SIZE);
    

    /**
     * Cache for connection and peer icons. Connection keys are three letters and peer keys end in
     * size digits, so the two kinds never collide. Entries are only ever added, and each Bitmap is
     * shared by all callers.
     */
    private static final Map <String,Bitmap> iconMap = new HashMap<String,Bitmap>();
    
    private DataServicesGraphicsUtils(){}
    
    
    
    public static Bitmap getIconForState(IDataServicesChannelConnection channel){
        
        boolean isConnected = channel.isConnected();
        boolean isPublisher = channel.isPublisher();
        boolean isBacklogged = channel.isBacklogged();
        
        // One letter per flag, e.g. connected, not publishing and backlogged gives "CNB"; with
        // eight possible keys, at most eight such bitmaps are ever built.
        String key = (isConnected? "C" : "N") + ( isPublisher? "P" : "N") + (isBacklogged? "B" : "N" ) ;
        
        Bitmap icon = iconMap.get(key);
        
        if (icon == null){
            icon = makeIconForState(isConnected,isPublisher,isBacklogged);
            iconMap.put(key, icon);
        }
        
        return icon;
    }


    public static Bitmap getIconForState(ChannelPeer peer) {
        // The size is part of the cache key, so the 32- and 16-pixel icons of one status are
        // separate entries.
        return getIconForPeerState(peer,ICON_SIZE);
    }
    
    public static Bitmap getSmallIconForState(ChannelPeer peer) {
        return getIconForPeerState(peer,SMALL_ICON_SIZE);
    }
    
    
    
    private static Bitmap makeIconForState(boolean isConnected, boolean isPublisher, boolean isBacklogged){
        
        int color;
        // A disconnected channel is red whatever its backlog flag; only connected channels pick
        // yellow (backlogged) or green.
        if (isConnected){
            if (isBacklogged){
                color = Color.YELLOW;
            }else{
                color = Color.GREEN;
            }
        }else{
            color = Color.RED;
        }
        
        String letter;
        if (isPublisher){
            letter = "P";
        }else{
            letter = null;
        }
        
        Bitmap b = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // The triangle goes with the yellow case only; every other combination is a circle, with a
        // "P" drawn on it for publishers.
        if (isConnected && isBacklogged){
            drawTriangle(c, ICON_SIZE, color, letter);
        }else{
            drawCircle(c, ICON_SIZE, color, letter);
        }

        return b;
    
    }
    
    public static Bitmap getIconForState(State state){
        // Not cached: every call allocates a new bitmap.
        Bitmap b = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        drawIconForState(c,state,ICON_SIZE);
        return b;
    }

    private static void drawIconForState(Canvas c, State state, int iconSize) {
        // The default label shares the Active block, so any State not listed draws a green circle.
        switch (state){
            
            case Unknown:
            case Inactive:{
                drawCircle(c,iconSize,Color.GRAY,null );
                break;
            }
            
            default:
            case Active:{
                drawCircle(c,iconSize,Color.GREEN,null );
                break;
            }
  
            case Warning:{
                drawTriangle(c,iconSize,Color.YELLOW,null);
                break;
            }
            
            case Serious:
            case Critical:{
                drawOctagon(c,iconSize,Color.RED,null );
                break;
            }
            

        };

    }
    
    
    public static Bitmap getIconForState(IDataMonitor dataMonitor){

        Bitmap b = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        
        // Draw the current state, then overlay any uncleared alarm state
        State currentState = dataMonitor.getCurrentState();
        // The current state fills the whole icon; the custom icon and the alarm marker are then
        // painted over it, in that order.
        drawIconForState(c,currentState,ICON_SIZE);
        
        Bitmap customIcon = dataMonitor.getCustomIcon();
        if (customIcon != null){
            RectF iconRect = new RectF(0f,0f,customIcon.getWidth(),customIcon.getHeight());
            RectF overlayRect = new RectF(CUSTOM_ICON_SHIFT, CUSTOM_ICON_SHIFT,CUSTOM_ICON_SHIFT + CUSTOM_ICON_SIZE,CUSTOM_ICON_SHIFT + CUSTOM_ICON_SIZE);     
            Matrix m = new Matrix();
            // CENTER keeps the aspect ratio: a 64 × 32 icon scales by min(25.6/64, 25.6/32) = 0.4
            // to 25.6 × 12.8 and is centred vertically at y = 9.6.
            m.setRectToRect(iconRect,overlayRect,Matrix.ScaleToFit.CENTER);
            c.drawBitmap(customIcon, m, null);
        }
        
        State unclearedAlarmState = dataMonitor.getUnclearedAlarmState();
        // The marker appears only for a known alarm state that differs from the current one; e.g.
        // current Active with uncleared Critical gives a green circle with a small red octagon.
        if (unclearedAlarmState != State.Unknown && unclearedAlarmState !=  currentState){
            // Draw uncleared alarm
            int size = ICON_SIZE / 2;
            int shift = size;
            // Moving the origin to (16,16) puts the half-size shape in the bottom-right quarter;
            // nothing is drawn after it, so the canvas is left translated.
            c.translate(shift, shift);
            drawIconForState(c,unclearedAlarmState,size);
        }

        return b;
    }


    private static Bitmap getIconForPeerState(ChannelPeer peer, int size){
        // A null peer uses "null" as its status part, e.g. "null32". The key comes from the status
        // string, while the drawing comes from getStatus.
        String key = (peer == null? "null" : peer.getStatusString(false)) + size;
        Bitmap icon = iconMap.get(key);
        
        if (icon == null){
            icon = makeIconForPeerState(peer,size);
            iconMap.put(key, icon);
        }
        
        return icon;
    }
    
    private static Bitmap makeIconForPeerState(ChannelPeer peer, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        
        
        // A null peer is drawn as DISCONNECTED, which gives a grey circle.
        ChannelPeer.PeerStatus status= peer!=null? peer.getStatus() : ChannelPeer.PeerStatus.DISCONNECTED;
        
        switch (status){
            
            default:
                // With no break here, an unlisted status is logged and then falls through to the
                // grey DISCONNECTED circle.
                logger.warn("Unknown ChannelPeer status: " + status);
                
            case DISCONNECTED:{
                drawCircle(c,size,Color.GRAY,null );
                break;
            }
            
            case CONNECTED:{
                drawCircle(c,size,Color.GREEN,null );
                break;
            }
  
            case CONNECTION_LOST:{
                drawTriangle(c,size,Color.YELLOW,null);
                break;
            }
        }

        return b;
    }


    private static void drawCircle(Canvas c, int size, int color, String letter) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(200);
        paint.setColor(color);
        paint.setTextSize(24f);
        
        // The radius is half the size, e.g. 32 gives a circle centred at (16,16) that touches all
        // four edges.
        float r = ((float)size) / 2;
        c.drawCircle(r, r, r, paint);
        if (letter!=null){
            paint.setColor(Color.BLACK);
            // The letter keeps the fixed 24-pixel text size, with its baseline at size − 7, e.g. y
            // = 25 in a 32-pixel icon.
            c.drawText(letter, 8f, size-7, paint);
        }

    }
    
    private static void drawTriangle(Canvas c, int size, int color, String letter){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(200);
        paint.setColor(color);
        paint.setTextSize(24f);
        
        GraphicsUtils.drawTriangle(c,size,paint);
        
        if (letter!=null){
            paint.setColor(Color.BLACK);
            c.drawText(letter, 8f, size, paint);
        }
    }
    
    private static void drawOctagon(Canvas c, int size, int color, String letter){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(200);
        paint.setColor(color);
        paint.setTextSize(24f);
        
        GraphicsUtils.drawOctagon(c,size,paint);
        
        if (letter!=null){
            paint.setColor(Color.BLACK);
            c.drawText(letter, 8f, size, paint);
        }
    }
    

}
