/*
 * Draws a map object on the globe as a scaled icon with normal and selected images and tooltip
 * text. refreshIcons rebuilds the drawable from the map object's icon, applying per-object and
 * global scale. It then picks the image for the current selection and posts a changed event.
 * setLocation only posts a moved event, because the position is always read from the map object.
 * Tooltips for container objects include the tooltips of their contained objects.
 */
package gov.welvovel.core.globe;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import gov.welvovel.Raptor;
import gov.welvovel.api.coordinatesystem.ILocation;
import gov.welvovel.api.globe.IGlobeIconMapObject;
import gov.welvovel.api.globe.IGlobeInteractable;
import gov.welvovel.api.globe.IGlobeMapObject;
import gov.welvovel.api.mapobject.IClientIconMapObject;
import gov.welvovel.api.mapobject.IIconMapObject;
import gov.welvovel.api.mapobject.IMapObject;
import gov.welvovel.api.ui.event.IconsChangedEvent;
import gov.welvovel.commons.CoreImageUtils;
import gov.welvovel.core.mapobject.CoreMapObjectTypes;

import java.util.List;

import org.apache.log4j.Logger;

public class GlobeIconMapObject extends AGlobeMapObject implements IGlobeIconMapObject, IGlobeInteractable
    {
    private static final Logger logger = Logger.getLogger(GlobeIconMapObject.class);
    protected BitmapDrawable currentImage;
    protected Rect currentSize;
    protected BitmapDrawable selectedImage;
    protected BitmapDrawable normalImage;
    protected boolean pressed = false;
    protected boolean tooltipAlwaysOn = false;
    protected boolean showToolTip = false;

    public GlobeIconMapObject(IMapObject mapObject)
        {
        super();
        setMapObject(mapObject);
        // Read once at construction; when true, showToolTip stays true because setShowToolTip
        // ignores changes.
        tooltipAlwaysOn = Raptor.getPreferences().getBoolean("mapObjectTooltipsAlwaysOn", false);
        showToolTip = tooltipAlwaysOn;
        // Relies on setMapObject having run just above; with a null map object, refreshIcons
        // leaves every image null.
        refreshIcons();
        }
  
    @Override
    public void refreshIcons() 
    {
        IMapObject mapObject = getMapObject();
        // Nothing changes and no event is posted when there is no map object.
        if (mapObject==null){
            return;
        }
            
        double iconScale = mapObject.getIconScale();
        float globalIconScale = Raptor.getUserPreferences().getFloat("GlobalIconScale", 1.0f);
        Bitmap bitmap = mapObject.getIconImage();
        // A missing icon is logged and replaced by the default icon, so later steps always have a
        // bitmap.
        if(bitmap == null) {
                logger.error("MapObject has no icon image: " + mapObject.getKey());
                bitmap = CoreImageUtils.getDefaultIcon();
        }
        // 32 is the default icon size in pixels
        int sz = (int) (32.0 * iconScale * globalIconScale);
        Rect size;
        // Native bounds are kept only when the bitmap is 32 wide and both scales are exactly 1, so
        // a 32x40 bitmap keeps height 40. Otherwise the bounds are a square of sz, e.g. 32 * 1.3 *
        // 1.0 = 41.6, truncated to 41.
        if ((bitmap.getWidth() == 32) && (iconScale == 1) && (globalIconScale == 1)) {
        	size = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
                size = new Rect(0,0,sz,sz);
        }
        currentImage = new BitmapDrawable(Raptor.getRaptorActivity().getResources(), bitmap);
        currentImage.setBounds(size);
        // normalImage is what setSelected(false) restores.
        normalImage = currentImage;
        currentSize = currentImage.getBounds();
        // By default the selected image is the same drawable as the normal one; subclasses can
        // override createSelectedImage to differ.
        createSelectedImage();
        setImage(isSelected() ? selectedImage : currentImage);
        // Posted on every successful refresh, whether or not the image actually changed.
        Raptor.getEventBus().post(IconsChangedEvent.makeChanged());
    }

    public Rect getCurrentImageSize()
        {
        return currentSize;
        }

    public void setPressed(boolean pressed)
        {
        this.pressed = pressed;
        }

    public void setImage(BitmapDrawable image)
        {
        this.currentImage = image;
        }

    public void setLocation(ILocation loc)
        {
        // The argument is unused, since getLocation always reads from the map object.
        Raptor.getEventBus().post(IconsChangedEvent.makeMoved());
        }

    public ILocation getLocation() { return getMapObject().getLocation(); }

    public void setSelected(boolean selected)
        {
        super.setSelected(selected);
        if (selected)
            {
            // Normally set by refreshIcons; it is built here only if it is still missing.
            if (selectedImage==null)
                {
                createSelectedImage();
                }
            setImage(selectedImage);
            }
        else
            {
            setImage(normalImage);
            }

        }

    protected void createSelectedImage()
        {
        selectedImage = currentImage;
        }

    public String getToolTipText()
        {
        String toolTip;
        IMapObject mapObject = this.getMapObject();
        String type = mapObject.getType();
        // Notes and URLs show their description; every other type shows its name.
        if (type.equals(CoreMapObjectTypes.NOTE.getDisplayName()) || type.equals(CoreMapObjectTypes.URL.getDisplayName()))
            {
            toolTip = mapObject.getDescription();
            }
        else
            {
            toolTip = mapObject.getName();
            }
        // Container objects append their contents' tooltips, recursively, e.g. "Base (Truck,
        // Tank)". A contained object with no GlobeIconMapObject on the globe adds nothing, but the
        // separator is still written.
        if (mapObject instanceof IClientIconMapObject)
            {
            IClientIconMapObject cimo = (IClientIconMapObject) mapObject;
            List<IIconMapObject> containedCIMOs = cimo.getContainedMapObjects();
            if (containedCIMOs.size() > 0)
                {
                toolTip += " (";
                boolean firstTime = true;
                
                for (IIconMapObject it : containedCIMOs)
                    {
                    if (!firstTime)
                        toolTip += ", ";
                    String containedMOKey = it.getKey();
                    IGlobeMapObject gmo = Raptor.getProjectSession().getRaptorGlobe().getGlobeMapObjectManager().getGlobeMapObject(containedMOKey);
                    if (gmo instanceof GlobeIconMapObject) { 
                        toolTip += ((GlobeIconMapObject) gmo).getToolTipText();
                    }
                    firstTime = false;
                    }
                toolTip += ")";
                }
            }
        return toolTip;
        }

    public boolean isShowToolTip()
        {

        return showToolTip;
        }

    public void setShowToolTip(boolean showToolTip)
        {
        // Ignored when tooltips are forced on by the preference.
        if (!tooltipAlwaysOn)
            {
            this.showToolTip = showToolTip;
            }
        }

	@Override
	public void setHighlighted(boolean b) {
		super.setHighlighted(b);
	}
	
    }
