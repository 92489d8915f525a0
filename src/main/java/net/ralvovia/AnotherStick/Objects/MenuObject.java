/*
 * Shows a fixed image anchored at its top-left corner at the given position; update and setSlowMo
 * do nothing, so it stays put unless a subclass such as Finger moves it.
 */
package net.ralvovia.AnotherStick.Objects;

import com.badlogic.framework.Graphics;
import com.badlogic.framework.Pixmap;

import net.ralvovia.Models.DisplayObject;

public class MenuObject extends DisplayObject
{
   public MenuObject(Pixmap bitmap, int x, int y)
   {
       // set image
       this.setImage(bitmap, Alignment.LEFT, Alignment.TOP, 1);
       setX(x);
       setY(y);
   }

   public void update(float deltaTime) {}

   public void present(float deltaTime, Graphics g)
   {
       // TODO consider alignment and other things later
       g.drawPixmap(bitmap, displayX(), displayY());
   }

    public void setSlowMo(boolean tf) {}
}
