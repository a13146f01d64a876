package unnamed;

/**
 * The type of HomeFragment's dataLoader field, which nothing reads; it has no members.
 */
class DataLoader {
}
