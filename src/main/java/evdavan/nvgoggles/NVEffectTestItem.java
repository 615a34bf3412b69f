/*
 * Subclasses WritableBookItem, forwarding Properties unchanged; whatever() has an empty body.
 */
package evdavan.nvgoggles;

import net.minecraft.item.Item;
import net.minecraft.item.WritableBookItem;

public class NVEffectTestItem extends WritableBookItem {
    public NVEffectTestItem(Item.Properties builder) {
        super(builder);
    }

    public void whatever()
    {
    }
}
