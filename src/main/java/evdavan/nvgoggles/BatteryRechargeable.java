/*
 * Declares an empty class with no fields, methods or constructors.
 */
package evdavan.nvgoggles;

public class BatteryRechargeable
{
}
