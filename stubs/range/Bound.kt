// Stand-in for a Material shape edge bound (only a constructor parameter type here).
package range

class Bound
