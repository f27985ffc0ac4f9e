// Stand-in for an annotation of an outside library that the code names only by the scrambled
// name H6.a_2 (on the parcelable enum IproovState). Its use shows nothing more, so it keeps that
// name and carries no behaviour.
package H6;

public @interface a_2 {
}
