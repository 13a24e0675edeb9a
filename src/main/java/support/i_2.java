package support;

/** A node of a linked list. */
public class i_2 {
}
