// Stand-in for the Facebook SDK's login manager (sign-in service): a type only.
package d.b;

public class f_2 {
}
