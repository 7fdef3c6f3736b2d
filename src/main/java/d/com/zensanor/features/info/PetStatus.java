/*
 * One shared flag that says whether the disciple's stats have arrived.
 */
package d.com.zensanor.features.info;

/** The disciple's stats have come. */
public final class PetStatus {
    public static boolean available;
}
