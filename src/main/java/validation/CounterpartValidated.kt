package validation

/** A field checked against a pattern and against its counterpart. */
interface CounterpartValidated<T : ValueHolder> : Counterpart<T>, PasswordInput
