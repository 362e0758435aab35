package payload;

/** A message handed to a contract. */
public class Payload {
}
