// Stand-in for a Facebook SDK base class (sign-in service): a type only.
package d.b;

public class a0 {
}
