package com.zensanor.game;

import java.util.Vector;

/** The bean requests, as Task objects. */
public class TaskList extends Vector {
}
