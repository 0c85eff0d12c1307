package ir.co.norveren.f32hdatari;

public final class Counter {
	 int score = 0;
	 int hits = 0;
	 int misses = 0;
	 int index = -1;
	
}
