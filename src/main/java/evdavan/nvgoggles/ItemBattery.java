/*
 * Plain Item subclass: its constructor only forwards Properties, plus a NAME constant.
 */
package evdavan.nvgoggles;

import net.minecraft.item.Item;

public class ItemBattery extends Item
{
    public static final String NAME = "itembattery";
    public ItemBattery(Properties properties)
    {
        super(properties);
    }
}
