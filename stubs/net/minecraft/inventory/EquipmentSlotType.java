// Stand-in for the game (client 1.16), not the game: equipment slots; an armour slot's index is its place in the four-entry armour array (feet 0, legs 1, chest 2, head 3).
package net.minecraft.inventory;

public enum EquipmentSlotType
{
    /**
     * Two slots of six.
     */
    MAINHAND(0), HEAD(3);

    private final int index;

    EquipmentSlotType(int index)
    {
        this.index = index;
    }

    public int func_188454_b()
    {
        return index;
    }
}
