// Stands in for the Kotlin coroutine context.
package l3;

public interface f_2 {
}
