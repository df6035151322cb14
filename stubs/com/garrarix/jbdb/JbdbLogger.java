// Stand-in for the logger hook of the host's native database library com.garrarix.jbdb (absent
// here): Jbdb2.setLogger takes an object of this type and the library reports through it.
package com.garrarix.jbdb;

public interface JbdbLogger
{
  void errorMessage(String message);

  void message(String message);

  void flowMessage(String message);
}
